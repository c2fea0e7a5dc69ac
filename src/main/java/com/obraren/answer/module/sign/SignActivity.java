/*
 * Reports a page_view event naming the sign-in page and the entry extra, then asks AccountApi to
 * sign in. A reply opens the reward dialog with the sign-in and step rewards, and the dialog ends
 * the screen; a failure shows the server's msg and closes the screen at once. The layout only
 * backs the dialog while it is shown.
 */
package com.obraren.answer.module.sign;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.bdtracker.AccountApi;
import com.bytedance.bdtracker.EventReporter;
import com.bytedance.bdtracker.ToastHelper;
import com.elridor.answer.business.activity.BaseActivity;
import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.elridor.answer.business.net.bean.sign.SignDialogRewardResData;
import com.elridor.answer.business.net.bean.sign.StepSignInResData;
import com.obraren.answer.R;
import com.obraren.answer.module.dialog.newUserReward.NewUserRewardDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到: signs in and shows the reward dialog with the reply; the dialog closes this screen at its
 * end. Extra entry names where the user came from.
 */
@Route(path = "/main/SignPage")
public class SignActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", "签到");
            // A null entry extra leaves the entry key out, since org.json's put with a null value
            // removes the name.
            properties.put("entry", getIntent().getStringExtra("entry"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even after a JSONException, with whatever properties were put before it.
        EventReporter.track("page_view", properties);
        new AccountApi(this).signIn(new NetworkResultHelper<SignDialogRewardResData>() {
            @Override
            public void onSuccess(SignDialogRewardResData data) {
                showReward(data);
            }

            @Override
            public void onFail(CommonServerError serverError) {
                ToastHelper.show(SignActivity.this, serverError.getMsg());
                // Without a reply the screen has nothing to show, so it closes after the toast.
                finish();
            }
        });
    }

    private void showReward(SignDialogRewardResData data) {
        StepSignInResData step = data.getStepSignInInfo();
        // Numbers go in as text, e.g. a sign-in award of 50 coins becomes "50"; with no step info
        // the step amount is "" and the type falls back to TYPE_CONTINUE.
        NewUserRewardDialog.showDialog(this, String.valueOf(data.getSignInAwardCoin()),
                step == null ? "" : String.valueOf(step.getAwardAmount()), data.getCoinName(),
                step == null ? NewUserRewardDialog.TYPE_CONTINUE : step.getRewardType(),
                String.valueOf(data.getDoubleBusinessType()), String.valueOf(data.getDoubleCoinDetailId()),
                String.valueOf(data.getDoubleCoinDetailType()), "", 0, false);
    }
}
