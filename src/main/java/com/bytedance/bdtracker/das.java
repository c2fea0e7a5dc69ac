package com.bytedance.bdtracker;

/**
 * Flags the main screen sets while it is shown; a() clears them when it goes.
 */
public class das {
    public static boolean pageShown;
    public static boolean startupFinished;
    public static boolean goldTabShown;

    public static void a() {
        pageShown = false;
        startupFinished = false;
        goldTabShown = false;
    }

    public static void a(boolean shown) {
        pageShown = shown;
    }

    public static void c(boolean finished) {
        startupFinished = finished;
    }

    public static void e(boolean shown) {
        goldTabShown = shown;
    }
}
