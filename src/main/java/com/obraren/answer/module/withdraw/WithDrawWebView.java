package com.obraren.answer.module.withdraw;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.bdtracker.WithdrawWebContainer;
import com.bytedance.bdtracker.fka;
import com.obraren.sceneadsdk.web.SceneSdkBaseWebInterface;
import com.obraren.sceneadsdk.web.SceneSdkWebView;

public class WithDrawWebView extends SceneSdkWebView {

    public WithDrawWebView(Context context) {
        super(context);
    }

    public WithDrawWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no container, the base bridge is built with this view as its page, so the withdraw-only
     * methods stay hidden. A non-null container must implement WithdrawWebContainer, or the cast
     * throws ClassCastException. The method does nothing if the inner web view is absent.
     */
    @Override
    public void initWebViewInterface(fka webContainer) {
        if (mContentWebView == null) return;

        if (webContainer == null) {
            mWebAppInterface = new SceneSdkBaseWebInterface(getContext(), mContentWebView, this);
        } else {
            mWebAppInterface = new WithDrawWebInterface(getContext(), mContentWebView, (WithdrawWebContainer) webContainer);
        }
        mContentWebView.setJavascriptInterface(mWebAppInterface);
    }
}
