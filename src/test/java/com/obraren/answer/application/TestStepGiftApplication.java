package com.obraren.answer.application;

import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.DeviceSettings;
import com.obraren.answer.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import backend.Backend;

/**
 * The app as Robolectric runs it: each test is a fresh process with the backend stand-in running.
 * Before the app's own start it does what a device's dex scan does for ARouter (register the route
 * tables) and clears what a new process would not hold (the router's init flag, the default event
 * bus, the click debouncer's flag, the cached device id).
 */
public class TestStepGiftApplication extends StepGiftApplication {
    @Override
    public void onCreate() {
        try {
            Backend.start(Uri.parse(getString(R.string.server_host)).getPort()).reset();
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : new String[]{"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Root$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + root);
            }
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        DeviceSettings.clearDeviceIdCache();
        super.onCreate();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
