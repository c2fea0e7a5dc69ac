/*
 * Runs WeChat login and account switching, reporting results to a LoginView. wxLogin first asks
 * checkManyUser whether the openid maps to several accounts. With one account, it logs in at once
 * using the parameters it built; with several, it has the view show a device choice. switchAccount
 * handles a chosen account by its changeToken. Successful logins save a token, post an
 * AccountEvent with type 3 and notify the view. destroy sets detached, which stops view calls, but
 * token saving and event posting still run.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.elridor.answer.business.net.bean.account.CheckManyUserDto;
import com.elridor.answer.business.net.bean.account.LoginResultBean;
import com.obraren.answer.application.StepGiftApplication;
import com.obraren.answer.module.login.SelectDeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatLoginPresenter implements BasePresenter {

    private LoginView view;
    private AccountApi api;
    private FirstLoginStore firstLoginStore;
    private JSONObject loginParams;
    /**
     * Defaults to false and is set only by destroy; it is checked before every view call because
     * destroy also sets view to null.
     */
    private boolean detached;

    public WechatLoginPresenter(Context context, LoginView view) {
        this.view = view;
        api = new AccountApi(context);
        firstLoginStore = new FirstLoginStore(context);
    }

    public void wxLogin(final String openId, String unionId, String avatarUrl, final String nickName) {
        JSONObject loginJo = new JSONObject();
        try {
            loginJo.put("loginType", 1);
            loginJo.put("wxAvatarUrl", avatarUrl);
            loginJo.put("wxNickName", nickName);
            loginJo.put("wxOpenid", openId);
            loginJo.put("wxUnionid", unionId);

            // Kept for the single-account branch, which sends it after checkManyUser answers. A
            // later wxLogin call overwrites the field, so this call keeps its own copy.
            loginParams = new JSONObject();
            loginParams.put("data", loginJo);
            final JSONObject callParams = loginParams;

            // 请求账号
            try {
                // The account check sends only the openid, wrapped under data like the login body.
                JSONObject data = new JSONObject();
                JSONObject params = new JSONObject();
                params.put("wxOpenid", openId);
                data.put("data", params);
                api.checkManyUser(data, new NetworkResultHelper<CheckManyUserDto>() {
                    @Override
                    public void onSuccess(CheckManyUserDto data) {
                        // 单账号，直接登录
                        if (data.getIsManyUser() == 0) {
                            loginWithSavedParams(callParams);
                            // 多个账号，选择账号
                        } else {
                            // Bundles the returned account list with this call's nickname and
                            // openid for the selection screen.
                            SelectDeviceBean selectDeviceBean =
                                    new SelectDeviceBean(data.getUserMessageDtos(), nickName, openId);
                            if (!detached) {
                                view.showDeviceSelect(selectDeviceBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(CommonServerError error) {
                        if (!detached) {
                            // A null error falls back to a fixed generic message; otherwise the
                            // server's message is shown.
                            view.showError(error == null ? "出错了，请稍后再试" : error.getMsg());
                        }
                    }
                });
            } catch (Exception e) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void loginWithSavedParams(JSONObject loginParams) {

        // Exceptions thrown while starting the request are swallowed, and in that case the view
        // hears nothing.
        try {
            // 登录
            api.login(loginParams, new NetworkResultHelper<LoginResultBean>() {
                @Override
                public void onSuccess(LoginResultBean data) {
                    // 保存token
                    TokenHelper.saveToken(StepGiftApplication.getAppContext(), data.getToken());
                    // 发布登录事件
                    EventBusProvider.getDefault().post(new AccountEvent(3, data));

                    if (!detached) {
                        view.onLoginSuccess();
                    }

                    // Runs even after destroy, since only the view call above is guarded.
                    reportLogin();

                }

                @Override
                public void onFail(CommonServerError error) {
                    if (!detached) {
                        view.showError(error == null ? "出错了，请稍后再试" : error.getMsg());
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    // 上报登录事件
    private void reportLogin() {
        // 上报登录事件
        boolean isFirst = false;
        // With no store, the event is still tracked, with is_first_log_in false.
        if (firstLoginStore != null) {
            isFirst = firstLoginStore.isFirstLogin();
            // The flag is cleared before tracking, so only the first successful login reports
            // true, even when building the event then fails.
            if (isFirst) {
                firstLoginStore.setFirstLogin(false);
            }
        }
        try {
            JSONObject params = new JSONObject();
            params.put("log_in_type", "微信");
            params.put("is_first_log_in", isFirst);
            // 发布事件
            EventReporter.track("log_in", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param changeToken 设备的user_token
     * @param wxOpenid    用户选择的微信账号
     */
    public void switchAccount(final String changeToken, String wxOpenid) {

        // The request carries the chosen changeToken and wxOpenid under data.
        final JSONObject loginParam = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("changeToken", changeToken);
            data.put("wxOpenid", wxOpenid);
            loginParam.put("data", data);
            api.changeAccount(loginParam, new NetworkResultHelper<Object>() {
                // On success the changeToken itself becomes the saved token, and the posted event
                // wraps it in a new LoginResultBean with 0 as its first value. This path reports
                // no login event.
                @Override
                public void onSuccess(Object data) {
                    // 保存token
                    TokenHelper.saveToken(StepGiftApplication.getAppContext(), changeToken);
                    // 发布登录事件
                    EventBusProvider.getDefault().post(new AccountEvent(3, new LoginResultBean(0, changeToken)));

                    if (!detached) {
                        view.onLoginSuccess();
                    }

                }

                @Override
                public void onFail(CommonServerError error) {
                    if (!detached) {
                        view.showError(error == null ? "出错了，请稍后再试" : error.getMsg());
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Leaves api and firstLoginStore in place, so responses already in flight still save
        // tokens, post events and report logins.
        detached = true;
        view = null;
    }
}
