/*
 * Reads the device id once per process and caches it in a static field, while a saved test id is
 * checked on every call and wins over the cache. The cache keeps whatever was read, including an
 * empty string when a permission was missing. That value stays until clearCache() runs, so code
 * that gains the permission later must clear the cache to get a real id.
 */
package com.bytedance.bdtracker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The device id: the test override first, then an id kept in external storage
 * (DeviceIdSource.isStored()) or the phone's own. It stays empty until the permission that its
 * source needs is granted.
 */
public class DeviceHelper {
    private static String cachedId;

    public static String getDeviceId(Context context) {
        String testId = PrefsStore.getInstance(context).getString(DeviceSettings.KEY_TEST_DEVICE, "");
        if (!TextUtils.isEmpty(testId)) {
            return testId;
        }
        if (cachedId == null) {
            cachedId = DeviceIdSource.isStored() ? readStoredId(context) : readPhoneId(context);
        }
        return cachedId;
    }

    static void clearCache() {
        cachedId = null;
    }

    private static String readStoredId(Context context) {
        if (!granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return "";
        }
        try {
            File file = new File(Environment.getExternalStorageDirectory(), ".answer_device_id");
            // The first run with the permission writes a random UUID to a hidden file in external
            // storage. Later reads return that same text for as long as the file exists.
            if (!file.exists()) {
                Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    private static String readPhoneId(Context context) {
        if (!granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            // A null id and a thrown exception both become an empty string.
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
