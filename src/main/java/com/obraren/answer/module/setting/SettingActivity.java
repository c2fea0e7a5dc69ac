/*
 * Settings screen that sets its title and sends taps on the feedback, FAQ and about-us entries to
 * their pages through ARouter. Feedback and FAQ open the common web view page with a localized
 * title and a URL built by WebUrlHelper. Each of these taps is also reported to EventReporter.
 */
package com.obraren.answer.module.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.WebUrlHelper;
import com.bytedance.bdtracker.EventReporter;
import com.elridor.answer.business.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.answer.R;

@Route(path = "/main/SettingPage")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Tells the base activity not to use a translucent status bar for this screen.
     */
    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public void initView() {
        this.mTvTitle.setText(getText(R.string.setting_center));
    }

    @OnClick({R.id.img_back})
    public void back() {
        finish();
    }

    /**
     * Checks each id in turn without else. At the end it reports every click, matched or not, to
     * the Sensors auto-track helper.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.activity_setting_feedback) {
            String url = WebUrlHelper.getUrl("scenead_frontend_service/common?funid=11&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", getString(R.string.setting_feedback)).withString("html", url).navigation();
            EventReporter.trackClick("设置中心", "意见反馈");
        }
        if (v.getId() == R.id.activity_setting_question) {
            String url = WebUrlHelper.getUrl("scenead_frontend_service/common?funid=10&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", getString(R.string.setting_question)).withString("html", url).navigation();
            EventReporter.trackClick("设置中心", "常见问题");
        }
        if (v.getId() == R.id.activity_setting_aboutus) {
            // About us opens a native route rather than the web page, so it carries no extras.
            ARouter.getInstance().build("/main/AboutusPage").navigation();
            EventReporter.trackClick("设置中心", "关于我们");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
