package com.bytedance.bdtracker;

/**
 * State the main screen shares with the rest of the app.
 */
public class GlobalState {
    // 当前是否在金币tab
    public static boolean isOnGoldTab;
    // 页面启动时长，服务器下发
    public static int pageStartUpTime;
}
