/*
 * Runs the WeChat login screen: the button asks the social SDK for the user's WeChat profile and
 * passes openid, unionid, icon and name to WechatLoginPresenter. The presenter answers through the
 * LoginView methods here, with an error toast, a finish on success, or a list of accounts to pick
 * from. The picked account's token and openId go back to the presenter to switch account. Activity
 * results are forwarded to the SDK so it receives the WeChat reply.
 */
package com.obraren.answer.module.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.bdtracker.LoginView;
import com.bytedance.bdtracker.ToastHelper;
import com.bytedance.bdtracker.WechatLoginPresenter;
import com.elridor.answer.business.activity.BaseActivity;
import com.elridor.answer.business.net.bean.account.CheckManyUserDto;
import com.obraren.answer.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 微信登录: signs in with WeChat and hands the account to WechatLoginPresenter; with several
 * accounts on one WeChat the user picks one.
 */
@Route(path = "/account/login")
public class LoginActivity extends BaseActivity implements LoginView {
    private WechatLoginPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_wechat_login).setOnClickListener(v -> wechatLogin());
        // Created in initView, which runs during onCreate, before any click can reach wxLogin;
        // released in onDestroy.
        presenter = new WechatLoginPresenter(this, this);
    }

    private void wechatLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Missing keys in the SDK's map reach the presenter as null.
                presenter.wxLogin(data.get("openid"), data.get("unionid"), data.get("iconurl"), data.get("name"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public void showError(String msg) {
        ToastHelper.show(this, msg);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showDeviceSelect(final SelectDeviceBean selectDeviceBean) {
        final List<CheckManyUserDto.UserMessageDtos> accounts = selectDeviceBean.getAccounts();
        String[] items = new String[accounts.size()];
        for (int i = 0; i < items.length; i++) {
            // Each item reads the device name, two spaces and the balance, e.g. "Mi 9  余额3.5元" for
            // a remain of 3.5.
            items[i] = accounts.get(i).getMobileName() + "  余额" + accounts.get(i).getRemain() + "元";
        }
        new AlertDialog.Builder(this)
                .setTitle("选择账号")
                .setItems(items, (dialog, which) ->
                        presenter.switchAccount(accounts.get(which).getToken(), selectDeviceBean.getOpenId()))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social SDK needs this result to complete the WeChat authorization started in
        // wechatLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
