/*
 * Shows the about screen under its own title bar with the app name followed by " v" and the
 * installed version name, and a back button that closes it.
 */
package com.obraren.answer.module.setting;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elridor.answer.business.activity.BaseActivity;
import com.obraren.answer.R;

/**
 * 关于我们: the app's name and version.
 */
@Route(path = "/main/AboutusPage")
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Stays empty if the package lookup fails, so the line then ends in " v".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + version);
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }
}
