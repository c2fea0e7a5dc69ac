// Stand-in for the ad SDK's ad parameters (the SDK itself is not available here).
package com.bytedance.bdtracker;

import android.view.ViewGroup;

/**
 * Where an ad shows: a container for a feed ad, none for a full-screen rewarded ad.
 */
public class eyq {
    ViewGroup container;

    public void a(ViewGroup container) {
        this.container = container;
    }
}
