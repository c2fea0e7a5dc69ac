/*
 * Keeps the application context for token storage and sends both calls through AccountApi,
 * reporting back to the view in every case. The token is cleared only after the server accepts the
 * logout. On failure the token stays and the view is told false.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.obraren.answer.module.personalinfo.bean.UserInfo;

/**
 * Personal-info presenter: loadUserInfo() loads the user info, logout() logs out and clears the
 * saved token.
 */
public class PersonalInfoPresenter {
    private final Context context;
    private final PersonalInfoView view;
    private final AccountApi api;

    public PersonalInfoPresenter(Context context, PersonalInfoView view) {
        this.context = context.getApplicationContext();
        this.view = view;
        api = new AccountApi(context);
    }

    public void loadUserInfo() {
        api.getPersonalInfo(new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                view.showUserInfo(data);
            }

            @Override
            public void onFail(CommonServerError serverError) {
                // The error itself is dropped here; the view only receives null.
                view.showUserInfo(null);
            }
        });
    }

    public void logout() {
        api.logout(new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Saving an empty token is what clears it here, and it happens before the view
                // hears of the result.
                TokenHelper.saveToken(context, "");
                view.onLogoutResult(true);
            }

            @Override
            public void onFail(CommonServerError serverError) {
                view.onLogoutResult(false);
            }
        });
    }
}
