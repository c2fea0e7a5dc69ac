package com.bytedance.bdtracker;

/**
 * Flags the main screen sets while it is shown; clear() clears them when it goes.
 */
public class MainPageState {
    public static boolean pageShown;
    public static boolean startupFinished;
    public static boolean goldTabShown;

    public static void clear() {
        pageShown = false;
        startupFinished = false;
        goldTabShown = false;
    }

    public static void setPageShown(boolean shown) {
        pageShown = shown;
    }

    public static void setStartupFinished(boolean finished) {
        startupFinished = finished;
    }

    public static void setGoldTabShown(boolean shown) {
        goldTabShown = shown;
    }
}
