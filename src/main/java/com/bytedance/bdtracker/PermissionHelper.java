package com.bytedance.bdtracker;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for permissions with request code 1; the activity gets the answer in
 * onRequestPermissionsResult.
 */
public class PermissionHelper {
    public static void requestPhoneState(Activity activity) {
        requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }
}
