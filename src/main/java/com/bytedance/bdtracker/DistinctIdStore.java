/*
 * Saves the distinct id in the settings preferences with an immediate commit. get() returns an
 * empty string until save() has run.
 */
package com.bytedance.bdtracker;

import android.content.Context;

/**
 * The analytics distinct id that the server gave at start-up.
 */
public class DistinctIdStore {
    private static final String KEY_DISTINCT_ID = "key_distinct_id";

    public static void save(Context context, String id) {
        PrefsStore store = PrefsStore.getInstance(context);
        store.putString(KEY_DISTINCT_ID, id);
        store.commit();
    }

    public static String get(Context context) {
        return PrefsStore.getInstance(context).getString(KEY_DISTINCT_ID, "");
    }
}
