/*
 * Shows the withdrawal-success web page and serves as its WithdrawWebContainer. The route extras
 * amount, orderNo and time are injected into the fields, and getWithdrawSuccessParams hands them
 * to the page as JSON. The page reaches login, gotoSignPage and close through the bridge, and the
 * remaining container methods forward to the web view while it exists.
 */
package com.obraren.answer.module.withdraw;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.WebUrlHelper;
import com.bytedance.bdtracker.EventReporter;
import com.bytedance.bdtracker.WithdrawWebContainer;
import com.elridor.answer.business.activity.BaseActivity;
import com.obraren.answer.R;
import com.obraren.sceneadsdk.extra_reward.data.AdModuleExcitationBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 提现成功
 */
@Route(path = "/withdraw/success")
public class WithdrawSuccessActivity extends BaseActivity implements WithdrawWebContainer {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Package-private so the injector in this package can assign it; 0 until an amount extra is
     * injected.
     */
    @Autowired
    int amount;

    /**
     * Stays null when no orderNo extra was passed.
     */
    @Autowired
    String orderNo;

    @Autowired
    long time;

    private WithDrawWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initView() {
        webView = this.findViewById(R.id.with_draw_webview);
        webView.enablePullToRefresh(false);
        // The bridge is installed before the page loads, with this activity as container, so the
        // page can call back into it.
        webView.initWebViewInterface(this);
        // 提现成功
        webView.loadWebUrl(WebUrlHelper.getUrl("scenead_frontend_service/common?funid=6&appid=1"), true);
        tvTitle.setText("提现成功");
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroy so the delegating methods skip the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void login() {
        // Only opens the login route; this activity is not finished and stays underneath.
        ARouter.getInstance().build("/account/login").navigation();
    }

    /**
     * Left empty, so the bridge's gotoSuccessPage has no effect on this page.
     */
    @Override
    public void gotoSuccessPage(int amount, String orderNo, long time) {

    }

    @Override
    public String getWithdrawSuccessParams() {
        // For amount 100, orderNo "A1" and time 0 this returns
        // {"amount":100,"orderNo":"A1","time":0}; a null orderNo makes put drop that key, so the
        // page sees no orderNo at all.
        JSONObject obj = new JSONObject();
        try {
            obj.put("amount", amount);
            obj.put("orderNo", orderNo);
            obj.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public void callPhone(String phoneNum) {

    }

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

    /**
     * Back only finishes this activity.
     */
    @OnClick(R.id.img_back)
    public void back() {
        finish();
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
     * Finishing on close returns to whatever screen opened the success page.
     */
    @Override
    public void close() {
        finish();
    }

    /**
     * Calls EventReporter.trackClick with the page and button labels, then opens the first main
     * tab. It finishes so that back does not return to this page.
     */
    @Override
    public void gotoSignPage() {
        EventReporter.trackClick("提现成功", "继续去赚钱");
        ARouter.getInstance().build("/main/MainPage").withInt("tabId", 0).navigation();
        finish();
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
