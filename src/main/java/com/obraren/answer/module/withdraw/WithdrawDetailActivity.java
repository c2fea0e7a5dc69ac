/*
 * Shows the withdrawal history as a web page inside a WithDrawWebView and acts as that page's
 * WithdrawWebContainer. initView installs the bridge with this activity as container and then
 * loads the page. Later calls from the page arrive through the container methods, which mostly
 * hand on to the web view, open the dialer or route to the sign page. onDestroy destroys the web
 * view and clears the field, which the delegating methods check first.
 */
package com.obraren.answer.module.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.WebUrlHelper;
import com.bytedance.bdtracker.WithdrawWebContainer;
import com.elridor.answer.business.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.answer.R;
import com.obraren.sceneadsdk.extra_reward.data.AdModuleExcitationBean;

/**
 * @description 提现明细
 */
@Route(path = "/withdraw/detail")
public class WithdrawDetailActivity extends BaseActivity implements WithdrawWebContainer {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private WithDrawWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void initView() {
        mTvTitle.setText("提现明细");
        // The web view is found by hand rather than bound, so the ButterKnife binding does not
        // touch it and onDestroy releases it.
        webView = this.findViewById(R.id.with_draw_webview);
        webView.enablePullToRefresh(false);
        // The bridge is installed before the page loads, so the page's scripts can reach it from
        // the start; passing this makes WithDrawWebView build a WithDrawWebInterface rather than
        // the base bridge.
        webView.initWebViewInterface(this);
        // 提现明细
        webView.loadWebUrl(WebUrlHelper.getUrl("scenead_frontend_service/common?funid=7&appid=1"), true);
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @OnClick(R.id.img_back)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // finish() does not end this method, so the click is still reported to analytics
        // afterwards.
        if (view.getId() == R.id.img_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; for "123" the data is tel:123.
     */
    private void dialPhone(String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field turns later delegating calls into no-ops instead of reaching a
        // destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * This page handles no login, success data or amount. These methods stay empty and
     * getWithdrawSuccessParams returns null.
     */
    @Override
    public void login() {

    }

    @Override
    public void gotoSuccessPage(int amount, String orderNo, long time) {

    }

    @Override
    public String getWithdrawSuccessParams() {
        return null;
    }

    /**
     * Reached from the bridge's callPhone, which posts to the UI thread before calling here.
     */
    @Override
    public void callPhone(String phoneNum) {
        dialPhone(phoneNum);
    }

    /**
     * Returns null: this page supplies no banner or native ad container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void updateTipStatus(int tipStatus) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        if (webView != null) {
            webView.showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (webView != null) {
            webView.hideLoadingDialog();
        }
    }

    @Override
    public void showLoadingPage() {
        if (webView != null) {
            webView.showLoadingPage();
        }
    }

    @Override
    public void hideLoadingPage() {
        if (webView != null) {
            webView.hideLoadingPage();
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (webView != null) {
            webView.enablePullToRefresh(enable);
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (webView != null) {
            webView.enableOnResumeOnPause(enable);
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        if (webView != null) {
            webView.enableOnBackPressed(enable);
        }
    }

    @Override
    public void pullToRefresh() {
        if (webView != null) {
            webView.pullToRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (webView != null) {
            webView.onRefreshComplete();
        }
    }

    /**
     * A close request from the page finishes the activity, the same as the back button.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    public void gotoSignPage() {
        // Opens the sign page and records this page's title, 提现明细, as the entry extra.
        ARouter.getInstance()
                .build("/main/SignPage")
                .withString("entry", "提现明细")
                .navigation();
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (webView != null) {
            webView.enableReloadWhenLogin(enable);
        }
    }

}
