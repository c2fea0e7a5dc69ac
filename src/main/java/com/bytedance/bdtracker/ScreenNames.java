package com.bytedance.bdtracker;

/**
 * Names of what is on screen: the current tab and page.
 */
public class ScreenNames {
    public static String currentTab;
    public static String currentPage;

    public static void setCurrentTab(String tab) {
        currentTab = tab;
    }

    public static void setCurrentPage(String page) {
        currentPage = page;
    }
}
