/*
 * Loads the user's account info and withdraw configuration for a WithdrawView and submits withdraw
 * requests. loadUserInfo caches the UserInfo that submitWithdraw checks first, so a submit made
 * before that load succeeds, or while logged out, opens the login page instead. A successful
 * withdrawal opens the success page, and failures with code -1 carry JSON details that select a
 * specific dialog. View calls are skipped once the inherited destroyed flag is set.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.elridor.answer.business.net.bean.account.RespWithdraw;
import com.elridor.answer.business.net.bean.account.UserInfo;
import com.elridor.answer.business.net.bean.account.WithdrawConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPresenter extends BaseMvpPresenter<WithdrawView> {

    private WithdrawView view;
    private AccountApi api;
    /**
     * Stays null until loadUserInfo succeeds, and is set even after destroy.
     */
    private UserInfo userInfo;

    public WithdrawPresenter(Context context, WithdrawView view) {
        super(context, view);
        api = new AccountApi(context);
        this.view = view;
    }

    public void loadUserInfo() {
        api.getUserInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo = data;
                if (!destroyed) {
                    // 未登录时清空token
                    if (!userInfo.isLogin()) {
                        // A logged-out response clears the stored token by saving an empty string.
                        TokenHelper.saveToken(context, "");
                    }
                    view.showUserInfo(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                if (!destroyed)
                    view.onLoadFailed();
            }
        });
    }

    public void loadWithdrawConfig() {
        api.getWithdrawConfig(null, new NetworkResultHelper<WithdrawConfig>() {
            @Override
            public void onSuccess(WithdrawConfig data) {
                if (!destroyed)
                    view.showWithdrawConfig(data);
            }

            // Failures are ignored, so the view keeps whatever config it already shows.
            @Override
            public void onFail(CommonServerError error) {
            }
        });
    }

    public void submitWithdraw(final int amount) {
        // 未登录调转到登录页面
        if (userInfo == null || !userInfo.isLogin()) {
            // Navigates to the ARouter path /account/login and sends no request.
            ARouter.getInstance()
                    .build("/account/login")
                    .navigation();
            return;
        }

        JSONObject body = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("amount", amount);

            body.put("data", data);
            // The body has the form {"data":{"amount":amount}}.
            api.withdraw(body, new NetworkResultHelper<RespWithdraw>() {
                @Override
                public void onSuccess(RespWithdraw data) {
                    // Opens /withdraw/success with the amount, order number and time taken from
                    // the response, not the requested amount.
                    if (!destroyed) {
                        // 显示提现成功窗口
                        ARouter.getInstance().build("/withdraw/success")
                                .withInt("amount", data.getAmount())
                                .withString("orderNo", data.getOrderNo())
                                .withLong("time", data.getTime())
                                .navigation();
                    }
                }

                @Override
                public void onFail(CommonServerError error) {
                    if (!destroyed) {
                        // Only code -1 carries details, and getLocalizedMessage must then hold
                        // JSON with data.code. For example,
                        // {"data":{"code":511,"surplusMoney":30,"everydayLimit":100}} with amount
                        // 50 calls showWithdrawLimit(50, 30, 100).
                        if(error.getCode() == -1){
                            // 需要明确失败的原因，是否是因为额度
                            try {
                                // 解析data中的错误详情
                                JSONObject jo = new JSONObject(error.getLocalizedMessage());
                                JSONObject data = jo.getJSONObject("data");
                                int code = data.getInt("code");
                                // 提示余额不足
                                if (code == 505) {
                                    view.showDialog("余额不足", "去首页赚更多现金豆");
                                    return;
                                }
                                else if (code == 510) {
                                    // Code 510 reports the daily limit alone, passing 0 as the
                                    // surplus.
                                    int limit = data.getInt("everydayLimit");
                                    view.showWithdrawLimit(amount, 0,limit);
                                    return;
                                }
                                else if (code == 511) {
                                    int money = data.getInt("surplusMoney");
                                    int limit = data.getInt("everydayLimit");
                                    view.showWithdrawLimit(amount, money,limit);
                                    return;
                                }
                                else if (code == 512) {
                                    view.showAccountRequired();
                                    return;
                                }
                            } catch (Exception e) {
                                // ignore
                            }
                            // Reached for unrecognised codes or when the message is not such JSON;
                            // the return statements above keep handled codes from also showing a
                            // toast.
                            view.showToast(error.getMsg());
                        }
                        else {
                            view.showToast(error.getMsg());
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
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
        super.destroy();
    }
}
