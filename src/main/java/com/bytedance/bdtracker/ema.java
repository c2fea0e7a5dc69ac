package com.bytedance.bdtracker;

import android.content.Context;

import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.obraren.answer.module.personalinfo.bean.UserInfo;

/**
 * Personal-info presenter: a() loads the user info, b() logs out and clears the saved token.
 */
public class ema {
    private final Context context;
    private final emb view;
    private final AccountApi api;

    public ema(Context context, emb view) {
        this.context = context.getApplicationContext();
        this.view = view;
        api = new AccountApi(context);
    }

    public void a() {
        api.getPersonalInfo(new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                view.a(data);
            }

            @Override
            public void onFail(CommonServerError serverError) {
                view.a(null);
            }
        });
    }

    public void b() {
        api.logout(new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                TokenHelper.saveToken(context, "");
                view.b(true);
            }

            @Override
            public void onFail(CommonServerError serverError) {
                view.b(false);
            }
        });
    }
}
