/*
 * Fills a tab with an SDK web view made in code and loads the tab's key_tab_url when BaseFragment
 * decides the page should load. The web view is destroyed along with the fragment's view.
 */
package com.elridor.answer.business.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elridor.answer.business.fragment.BaseFragment;
import com.obraren.sceneadsdk.web.SceneSdkWebView;

/**
 * A type-2 tab: loads its key_tab_url in the SDK's web container.
 */
public class SceneSdkWebFragment extends BaseFragment {
    private SceneSdkWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new SceneSdkWebView(inflater.getContext());
        webView.initWebViewInterface(null);
        return webView;
    }

    @Override
    public void loadData() {
        // Runs only after onCreateView, so webView is set; the arguments must carry key_tab_url.
        webView.loadWebUrl(getArguments().getString("key_tab_url"), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
    }
}
