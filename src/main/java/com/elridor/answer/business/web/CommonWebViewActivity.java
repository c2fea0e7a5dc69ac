/*
 * Shows a page in the SDK web view under its own title bar, taking the title and address from the
 * intent extras "title" and "html"; the back button closes the screen. The web view is set up in
 * initView and destroyed when the activity is.
 */
package com.elridor.answer.business.web;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elridor.answer.business.activity.BaseActivity;
import com.obraren.answer.R;
import com.obraren.sceneadsdk.web.SceneSdkWebView;

/**
 * A web page with a title bar: extras title, and html, the page's address.
 */
@Route(path = "/web/CommonWebViewPage")
public class CommonWebViewActivity extends BaseActivity {
    private SceneSdkWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        // The interface is set up before the first load.
        webView.initWebViewInterface(null);
        webView.loadWebUrl(getIntent().getStringExtra("html"), true);
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
