/*
 * Keeps the first-login flag in the settings preferences. Read before any write it gives true, and
 * each setFirstLogin commits at once.
 */
package com.bytedance.bdtracker;

import android.content.Context;

/**
 * True until the first login clears it.
 */
public class FirstLoginStore {
    private static final String KEY_FIRST_LOGIN = "key_first_login";
    private final PrefsStore store;

    public FirstLoginStore(Context context) {
        store = PrefsStore.getInstance(context.getApplicationContext());
    }

    public boolean isFirstLogin() {
        return store.getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        store.putBoolean(KEY_FIRST_LOGIN, firstLogin);
        store.commit();
    }
}
