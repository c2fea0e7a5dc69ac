// Stand-in for the ad SDK's JS bridge base (the SDK itself is not available here).
package com.obraren.sceneadsdk.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.bdtracker.SceneAdHelper;
import com.bytedance.bdtracker.ThreadHelper;
import com.bytedance.bdtracker.fka;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge methods every SDK page has; the page's container is held weakly.
 */
public class SceneSdkBaseWebInterface {
    protected final Context context;
    protected final WeakReference<fka> containerReference;

    public SceneSdkBaseWebInterface(Context context, WebView webView, fka container) {
        this.context = context;
        containerReference = new WeakReference<>(container);
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject params) throws JSONException {
        final String style = params.getString("style");
        ThreadHelper.runOnUiThread(() -> SceneAdHelper.launchStyle(context, style));
    }

    @JavascriptInterface
    public void close(JSONObject params) throws JSONException {
        ThreadHelper.runOnUiThread(() -> {
            fka container = containerReference.get();
            if (container != null) {
                container.close();
            }
        });
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject params) throws JSONException {
        final boolean enable = params.getBoolean("isEnable");
        ThreadHelper.runOnUiThread(() -> {
            fka container = containerReference.get();
            if (container != null) {
                container.enableOnResumeOnPause(enable);
            }
        });
    }
}
