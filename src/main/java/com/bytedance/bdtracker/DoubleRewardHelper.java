/*
 * Wraps the three reward fields in a body under a data key and sends it through
 * AccountApi.doubleReward. Success needs no work here; on failure the server's message is shown as
 * a toast on the activity.
 */
package com.bytedance.bdtracker;

import android.app.Activity;

import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to double a reward once its rewarded ad has played.
 */
public class DoubleRewardHelper {
    private final Activity activity;
    private final AccountApi api;

    public DoubleRewardHelper(Activity activity) {
        this.activity = activity;
        api = new AccountApi(activity);
    }

    public void requestDouble(String coinDetailId, String coinDetailType, String businessType) {
        JSONObject params = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            params.put("coinDetailId", coinDetailId);
            params.put("coinDetailType", coinDetailType);
            params.put("businessType", businessType);
            body.put("data", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.doubleReward(body, new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                // 翻倍后的金额由弹窗自己展示
            }

            @Override
            public void onFail(CommonServerError serverError) {
                ToastHelper.show(activity, serverError.getMsg());
            }
        });
    }
}
