/*
 * Writes the test channel and device id into the settings preferences, which AppChannel and
 * DeviceHelper read before anything else. An empty value counts as no override, so restoreDefaults
 * stores empty strings. It then drops DeviceHelper's cached id, so the next read goes back to
 * storage or the phone.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.obraren.answer.application.StepGiftApplication;

/**
 * Device id cache and the test overrides of channel and device id that the test settings page
 * writes.
 */
public class DeviceSettings {
    static final String KEY_TEST_CHANNEL = "key_test_channel";
    static final String KEY_TEST_DEVICE = "key_test_device";

    // 清除缓存的设备号，下次重新读取
    public static void clearDeviceIdCache() {
        DeviceHelper.clearCache();
    }

    public static void setChannel(Context context, String channel) {
        put(context, KEY_TEST_CHANNEL, channel);
    }

    /**
     * Uses the application context, so no Context is needed. The cache is not cleared here, but a
     * non-empty override wins over it anyway.
     */
    public static void setDeviceId(String device) {
        put(StepGiftApplication.getAppContext(), KEY_TEST_DEVICE, device);
    }

    // 恢复默认
    public static void restoreDefaults(Context context) {
        put(context, KEY_TEST_CHANNEL, "");
        put(context, KEY_TEST_DEVICE, "");
        clearDeviceIdCache();
    }

    private static void put(Context context, String key, String value) {
        PrefsStore store = PrefsStore.getInstance(context);
        store.putString(key, value);
        store.commit();
    }
}
