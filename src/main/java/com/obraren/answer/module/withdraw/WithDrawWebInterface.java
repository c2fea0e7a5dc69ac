/*
 * Exposes methods to the withdraw web page's JavaScript and routes them to the activity hosting
 * the page. Each method either passes straight to the base class, or fetches the container from
 * the base class's containerReference, checks that it is a WithdrawWebContainer and calls the
 * matching method. Most of these calls are posted to the UI thread, while getWithdrawSuccessParams
 * answers synchronously. WithDrawWebView installs this bridge only when it is given a container.
 */
package com.obraren.answer.module.withdraw;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.bytedance.bdtracker.WithdrawWebContainer;
import com.bytedance.bdtracker.ThreadHelper;
import com.bytedance.bdtracker.fka;
import com.obraren.sceneadsdk.web.SceneSdkBaseWebInterface;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class WithDrawWebInterface extends SceneSdkBaseWebInterface {

    public WithDrawWebInterface(Context context, WebView webView, WithdrawWebContainer page) {
        super(context, webView, page);
    }

    @Override
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject params) throws JSONException {
        super.launchSceneSdkPage(params);
    }

    @Override
    @JavascriptInterface
    public void close(JSONObject params) throws JSONException {
        super.close(params);
    }


    /**
     * Bridge methods run on a WebView thread, not the UI thread. The container call is wrapped in
     * a Runnable and handed to ThreadHelper.runOnUiThread rather than made here.
     */
    @JavascriptInterface
    public void gotoSignPage(JSONObject params) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container is read inside the Runnable when it runs; a null result fails the
                // instanceof check and the call is skipped.
                fka webContainer = containerReference.get();
                if (webContainer != null && webContainer instanceof WithdrawWebContainer) {
                    ((WithdrawWebContainer) webContainer).gotoSignPage();
                }
            }
        });
    }

    @JavascriptInterface
    public void login(final JSONObject params) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fka webContainer = containerReference.get();
                if (webContainer != null && webContainer instanceof WithdrawWebContainer) {
                    ((WithdrawWebContainer) webContainer).login();
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject params) throws JSONException {
        super.enableOnResumeOnPause(params);
    }

    @JavascriptInterface
    public void gotoSuccessPage(final JSONObject params) {
        if (params == null) return;

        // Parameters are read on the bridge thread into finals that the Runnable captures; missing
        // keys become 0, an empty string and 0.
        final int amount = params.optInt("amount", 0);
        final String orderNo = params.optString("orderNo", "");
        final long time = params.optLong("time", 0);

        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fka webContainer = containerReference.get();
                if (webContainer != null && webContainer instanceof WithdrawWebContainer) {
                    ((WithdrawWebContainer) webContainer).gotoSuccessPage(amount, orderNo, time);
                }
            }
        });
    }

    @JavascriptInterface
    public String getWithdrawSuccessParams(JSONObject params) {
        // Runs on the bridge thread rather than posting, because the string is returned to
        // JavaScript as this call's result; it is null when the container is not a
        // WithdrawWebContainer.
        fka webContainer = containerReference.get();
        if (webContainer != null && webContainer instanceof WithdrawWebContainer) {
            return ((WithdrawWebContainer) webContainer).getWithdrawSuccessParams();
        }
        return null;
    }

    @JavascriptInterface
    public void callPhone(JSONObject params) {
        if (params == null) return;

        // optString with no fallback gives an empty string when phoneNum is missing, so the
        // container gets a non-null value.
        final String phoneNum = params.optString("phoneNum");

        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fka webContainer = containerReference.get();
                if (webContainer != null && webContainer instanceof WithdrawWebContainer) {
                    ((WithdrawWebContainer) webContainer).callPhone(phoneNum);
                }
            }
        });
    }
}
