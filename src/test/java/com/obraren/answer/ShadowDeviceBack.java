package com.obraren.answer;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back as a device handles it: Activity.onBackPressed ends in the activity's own finish(), which
 * Robolectric's shadow skips.
 */
@Implements(Activity.class)
public class ShadowDeviceBack extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        activity.finish();
    }
}
