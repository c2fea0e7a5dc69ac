/*
 * Sends the start-up request and keeps two start-up values in the settings preferences.
 * requestDistinctId hands over the raw reply with no envelope parsing, so the caller reads its
 * fields itself. The setters write through the application context and commit at once, so they
 * need no Context argument.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.answer.application.StepGiftApplication;

import org.json.JSONObject;

/**
 * The start-up request, and the activity channel with the new-version flag that the server sends.
 */
public class ChannelHelper {
    private static final String KEY_ACTIVITY_CHANNEL = "key_activity_channel";
    private static final String KEY_NEW_VERSION = "key_new_version";

    /**
     * Gives the reply of the start-up request, or null when it fails.
     */
    public static void requestDistinctId(Context context, Response.Listener<JSONObject> callback) {
        MainApi api = new MainApi(context);
        // Uses the raw-reply request. Volley errors never reach the caller as errors, only as
        // onResponse(null), so the callback must check for null.
        api.request("tool-fanli-service/api/startUp", api.primaryHost, new JSONObject(), callback,
                error -> callback.onResponse(null));
    }

    public static String getActivityChannel(Context context) {
        return PrefsStore.getInstance(context).getString(KEY_ACTIVITY_CHANNEL, "");
    }

    public static void setActivityChannel(String activityChannel) {
        PrefsStore store = PrefsStore.getInstance(StepGiftApplication.getAppContext());
        store.putString(KEY_ACTIVITY_CHANNEL, activityChannel);
        // commit() writes synchronously on the calling thread.
        store.commit();
    }

    /**
     * Defaults to true, so until setNewVersion has run, the app counts as a new version.
     */
    public static boolean isNewVersion() {
        return PrefsStore.getInstance(StepGiftApplication.getAppContext()).getBoolean(KEY_NEW_VERSION, true);
    }

    public static void setNewVersion(boolean newVersion) {
        PrefsStore store = PrefsStore.getInstance(StepGiftApplication.getAppContext());
        store.putBoolean(KEY_NEW_VERSION, newVersion);
        store.commit();
    }
}
