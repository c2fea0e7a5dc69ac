/*
 * Keeps the login token in PrefsStore under one key: saveToken writes and commits it, and getToken
 * reads it back, giving an empty string when none was saved.
 */
package com.bytedance.bdtracker;

import android.content.Context;

/**
 * The login token; empty when logged out.
 */
public class TokenHelper {
    private static final String KEY_TOKEN = "key_user_token";

    public static void saveToken(Context context, String token) {
        PrefsStore store = PrefsStore.getInstance(context);
        store.putString(KEY_TOKEN, token);
        store.commit();
    }

    public static String getToken(Context context) {
        return PrefsStore.getInstance(context).getString(KEY_TOKEN, "");
    }
}
