/*
 * Lets a screen be told that loading its data failed.
 */
package com.bytedance.bdtracker;

public interface BaseView {
    void onLoadFailed();
}
