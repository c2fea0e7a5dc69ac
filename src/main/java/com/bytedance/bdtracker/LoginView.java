/*
 * Callbacks WechatLoginPresenter uses for login errors, success and multi-account selection.
 */
package com.bytedance.bdtracker;

import com.obraren.answer.module.login.SelectDeviceBean;

public interface LoginView {
    void showError(String msg);
    void onLoginSuccess();
    void showDeviceSelect(SelectDeviceBean selectDeviceBean);
}
