package com.bytedance.bdtracker;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.answer.R;

public class AppChannel {
    /**
     * The channel: the test override first, else the one the app was built with.
     */
    public static String get(Context context) {
        String channel = PrefsStore.getInstance(context).getString(DeviceSettings.KEY_TEST_CHANNEL, "");
        return TextUtils.isEmpty(channel) ? context.getString(R.string.channel) : channel;
    }
}
