package com.bytedance.bdtracker;

import android.os.Build;

public class DeviceIdSource {
    /**
     * Whether the device id comes from storage rather than the phone: from Android 10 on, apps can
     * no longer read the phone's own id.
     */
    public static boolean isStored() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
