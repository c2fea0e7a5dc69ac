package com.bytedance.bdtracker;

/**
 * Names of what is on screen: the current tab and page.
 */
public class emi {
    public static String currentTab;
    public static String currentPage;

    public static void a(String tab) {
        currentTab = tab;
    }

    public static void b(String page) {
        currentPage = page;
    }
}
