package com.bytedance.bdtracker;

/**
 * Told once when the start-up screen has ended.
 */
public interface OnFinishLaunchCallback {
    void onFinishLaunch();
}
