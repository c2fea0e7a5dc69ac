// Stand-in for the ad SDK's inner web view (the SDK itself is not available here).
package com.obraren.sceneadsdk.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * A WebView whose page calls the bridge as sceneAdSDK.call(method, json): the bridge method of that
 * name gets the JSON as a JSONObject, and its answer goes back as a string.
 */
public class ContentWebView extends WebView {
    public static final String BRIDGE_NAME = "sceneAdSDK";

    @SuppressLint("SetJavaScriptEnabled")
    public ContentWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setJavascriptInterface(Object javascriptInterface) {
        addJavascriptInterface(new Bridge(javascriptInterface), BRIDGE_NAME);
    }

    public static class Bridge {
        private final Object target;

        Bridge(Object target) {
            this.target = target;
        }

        @JavascriptInterface
        public String call(String method, String params) throws Exception {
            Method m = target.getClass().getMethod(method, JSONObject.class);
            if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                throw new NoSuchMethodException(method);
            }
            Object result = m.invoke(target, params == null ? null : new JSONObject(params));
            return result == null ? null : result.toString();
        }
    }
}
