// Stand-in for the ad SDK's ad worker (the SDK itself is not available here): a plain ad that
// loads at once, shows and reports its reward; no ad network is asked.
package com.bytedance.bdtracker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * One ad of a placement: a() loads, e() shows, g() destroys. Callbacks arrive on the UI thread.
 */
public class eyp {
    private final Activity activity;
    private final String placement;
    private final eyq params;
    private final eut listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView adView;
    private boolean destroyed;

    public eyp(Activity activity, String placement, eyq params, eut listener) {
        this.activity = activity;
        this.placement = placement;
        this.params = params;
        this.listener = listener;
    }

    public void a() {
        handler.post(() -> {
            if (!destroyed) {
                listener.a();
            }
        });
    }

    /**
     * A feed ad shows in its container; a rewarded ad plays through, earns its reward and closes.
     */
    public void e() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (params.container != null) {
                if (adView == null) {
                    adView = new TextView(activity);
                    adView.setText("广告 " + placement);
                    params.container.addView(adView);
                }
                listener.b();
            } else {
                listener.b();
                listener.h();
                listener.d();
            }
        });
    }

    public void g() {
        destroyed = true;
        if (adView != null && params.container != null) {
            params.container.removeView(adView);
        }
    }
}
