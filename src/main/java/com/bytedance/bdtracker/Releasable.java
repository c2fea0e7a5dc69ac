/*
 * Declares a single no-argument release method for implementers to provide.
 */
package com.bytedance.bdtracker;

public interface Releasable {
    // 释放接口
    void release();
}
