/*
 * Each getInstance call wraps a new object over the named file, so a pending editor belongs to
 * that one object. Puts on one instance are saved only by that same instance's commit. commit
 * writes synchronously and then drops the editor, so the next put starts a fresh one.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One of two preference files: the app's settings, or its cache. Writes gather in one editor until
 * commit().
 */
public class PrefsStore {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context, "sp_answer");
    }

    public static PrefsStore getCacheInstance(Context context) {
        return new PrefsStore(context, "sp_answer_cache");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void commit() {
        edit().commit();
        editor = null;
    }

    /**
     * Creates the editor on the first put, so reads made between a put and its commit still see
     * the old values.
     */
    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
