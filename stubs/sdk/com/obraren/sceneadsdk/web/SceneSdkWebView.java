// Stand-in for the ad SDK's web container (the SDK itself is not available here): a WebView with a
// loading indicator and the JS bridge; it has no ad slots and no pull-to-refresh.
package com.obraren.sceneadsdk.web;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.bdtracker.fka;
import com.obraren.sceneadsdk.extra_reward.data.AdModuleExcitationBean;

public class SceneSdkWebView extends FrameLayout implements fka {
    protected ContentWebView mContentWebView;
    protected SceneSdkBaseWebInterface mWebAppInterface;
    private final ProgressBar loadingView;

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContentWebView = new ContentWebView(context);
        mContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingPage();
            }
        });
        addView(mContentWebView);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /**
     * Registers the bridge; a null container makes this view the page's container.
     */
    public void initWebViewInterface(fka webContainer) {
        mWebAppInterface = new SceneSdkBaseWebInterface(getContext(), mContentWebView, webContainer == null ? this : webContainer);
        mContentWebView.setJavascriptInterface(mWebAppInterface);
    }

    public void loadWebUrl(String url, boolean showLoading) {
        if (showLoading) {
            showLoadingPage();
        }
        mContentWebView.loadUrl(url);
    }

    public void destroy() {
        mContentWebView.destroy();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    // No ad slots, no pull-to-refresh and no reward views in this plain container: these settings
    // have nothing to change.
    @Override
    public void updateTipStatus(int tipStatus) {
    }

    @Override
    public Activity getActivity() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    @Override
    public void showLoadingDialog() {
        showLoadingPage();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadingPage();
    }

    @Override
    public void showLoadingPage() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoadingPage() {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
    }

    @Override
    public void pullToRefresh() {
        reload();
    }

    @Override
    public void onRefreshComplete() {
        hideLoadingPage();
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void reload() {
        mContentWebView.reload();
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
    }
}
