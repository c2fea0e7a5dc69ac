// Stand-in for the ad SDK's web container interface (the SDK itself is not available here).
package com.bytedance.bdtracker;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.extra_reward.data.AdModuleExcitationBean;

/**
 * A screen or view that hosts an SDK web page; the page's bridge drives it.
 */
public interface fka {
    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void updateTipStatus(int tipStatus);

    Activity getActivity();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void enablePullToRefresh(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void pullToRefresh();

    void onRefreshComplete();

    void close();

    void reload();

    void showExitRewardView(AdModuleExcitationBean bean);

    void showRewardView(AdModuleExcitationBean bean);

    void enableReloadWhenLogin(boolean enable);
}
