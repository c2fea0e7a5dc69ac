package com.obraren.answer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.EventBusProvider;
import com.bytedance.bdtracker.TokenHelper;
import com.obraren.answer.module.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.greenrobot.eventbus.Subscribe;

/**
 * Drives the app as a user would: start from the launcher, answer the permission requests, wait
 * for the replies of the backend stand-in.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds; background
     * work (network, executors) reaches it only when it is idled.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets background work that was started settle, for checks that nothing happened.
     */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static ActivityController<MainActivity> start() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /**
     * Answers every permission request of the activity, granting them or not.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request;
        ShadowActivity.PermissionsRequest answered = null;
        while ((request = shadow.getLastRequestedPermission()) != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (grant) {
                shadowOf(app()).grantPermissions(request.requestedPermissions);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /**
     * The app started from the launcher, permissions granted, start-up screen over and tabs shown.
     */
    public static MainActivity launch() {
        MainActivity activity = start().get();
        answerPermissions(activity, true);
        waitFor(() -> !tabTitles(activity).isEmpty()
                && activity.findViewById(R.id.activity_main_startupview).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Taps the tab with this title in the visible tab bar.
     */
    public static void tapTab(Activity activity, String title) {
        View bar = activity.findViewById(R.id.main_tablayout);
        View tab = findText(bar.getVisibility() == View.VISIBLE ? bar : activity.findViewById(R.id.main_center_tab_layout), title);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        waitFor(() -> true);
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens a route as the app does, and builds the screen that it started.
     */
    public static Activity open(Postcard postcard) {
        postcard.navigation();
        return build(shadowOf(app()).getNextStartedActivity());
    }

    public static Activity open(String route) {
        return open(ARouter.getInstance().build(route));
    }

    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screen class that the app started last, or null.
     */
    public static String nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * An account of the backend stand-in, logged in on this device.
     */
    public static Backend.Account loggedIn(String wxOpenid) {
        Backend.Account account = Backend.get().addAccount(wxOpenid, "小明", "华为P30");
        Backend.get().login(account);
        TokenHelper.saveToken(app(), account.token);
        return account;
    }

    /**
     * Every event posted on the app's event bus from now on.
     */
    public static List<Object> busEvents() {
        EventRecorder recorder = new EventRecorder();
        EventBusProvider.getDefault().register(recorder);
        return recorder.events;
    }

    public static class EventRecorder {
        final List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Object event) {
            events.add(event);
        }
    }

    /**
     * Every analytics event from now on, as name and properties.
     */
    public static List<String> trackEvents() {
        List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> events.add(name + properties));
        return events;
    }

    /**
     * Titles of the visible tab bar, left to right.
     */
    public static List<String> tabTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        View bar = activity.findViewById(R.id.main_tablayout);
        if (bar.getVisibility() != View.VISIBLE) {
            bar = activity.findViewById(R.id.main_center_tab_layout);
        }
        if (bar.getVisibility() == View.VISIBLE && activity.findViewById(R.id.bottom_tab_layout).getVisibility() == View.VISIBLE) {
            collectTitles(bar, titles);
        }
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        if (view.getId() == R.id.tab_name) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
