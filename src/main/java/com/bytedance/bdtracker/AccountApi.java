/*
 * Sends each call as a POST to a fixed path on the primary host, handing the caller's body and
 * result helper straight to BaseApi's envelope-reading request. Methods that take no body pass
 * null, which BaseApi replaces with an empty JSON object. The helper's type argument decides what
 * the reply's data is parsed into, so the helper type in each method's signature fixes its reply
 * type.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.elridor.answer.business.net.bean.account.CheckManyUserDto;
import com.elridor.answer.business.net.bean.account.LoginResultBean;
import com.elridor.answer.business.net.bean.account.RespWithdraw;
import com.elridor.answer.business.net.bean.account.UserInfo;
import com.elridor.answer.business.net.bean.account.WithdrawConfig;
import com.elridor.answer.business.net.bean.sign.SignDialogRewardResData;

import org.json.JSONObject;

/**
 * Account, withdrawal and sign-in endpoints. Each reply comes back through the envelope parsing of
 * BaseApi.
 */
public class AccountApi extends BaseApi {

    public AccountApi(Context context) {
        super(context);
    }

    public void checkManyUser(JSONObject data, NetworkResultHelper<CheckManyUserDto> nrh) {
        request("tool-fanli-service/api/account/checkManyUser", primaryHost, data, nrh);
    }

    public void login(JSONObject data, NetworkResultHelper<LoginResultBean> nrh) {
        request("tool-fanli-service/api/account/login", primaryHost, data, nrh);
    }

    public void changeAccount(JSONObject data, NetworkResultHelper<Object> nrh) {
        request("tool-fanli-service/api/account/changeAccount", primaryHost, data, nrh);
    }

    public void getUserInfo(JSONObject data, NetworkResultHelper<UserInfo> nrh) {
        request("tool-fanli-service/api/account/userInfo", primaryHost, data, nrh);
    }

    /**
     * This UserInfo is the personal-info module's bean, not the account bean of the same name that
     * getUserInfo returns.
     */
    public void getPersonalInfo(NetworkResultHelper<com.obraren.answer.module.personalinfo.bean.UserInfo> nrh) {
        request("tool-fanli-service/api/account/personalInfo", primaryHost, null, nrh);
    }

    public void logout(NetworkResultHelper<Object> nrh) {
        request("tool-fanli-service/api/account/logout", primaryHost, null, nrh);
    }

    public void getWithdrawConfig(JSONObject data, NetworkResultHelper<WithdrawConfig> nrh) {
        request("tool-fanli-service/api/withdraw/config", primaryHost, data, nrh);
    }

    public void withdraw(JSONObject data, NetworkResultHelper<RespWithdraw> nrh) {
        request("tool-fanli-service/api/withdraw/apply", primaryHost, data, nrh);
    }

    public void signIn(NetworkResultHelper<SignDialogRewardResData> nrh) {
        request("tool-fanli-service/api/sign/signIn", primaryHost, null, nrh);
    }

    /**
     * With Object as the helper's type argument no bean class is chosen for data.
     * DoubleRewardHelper wraps its fields under a data key before calling this.
     */
    public void doubleReward(JSONObject data, NetworkResultHelper<Object> nrh) {
        request("tool-fanli-service/api/sign/double", primaryHost, data, nrh);
    }
}
