/*
 * Runs work either on a shared, growing pool of background threads or on the main thread. The pool
 * reuses idle threads and creates a new one when none is free, with no cap on their number.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadHelper {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * Runs at once when already on the UI thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
