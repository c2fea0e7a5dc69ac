/*
 * Callbacks that WithdrawPresenter drives: user info and config display, toasts, dialogs, the
 * account prompt, and the daily-limit notice with amount, surplus and limit.
 */
package com.bytedance.bdtracker;

import com.elridor.answer.business.net.bean.account.UserInfo;
import com.elridor.answer.business.net.bean.account.WithdrawConfig;

public interface WithdrawView extends BaseView {
    void showUserInfo(UserInfo data);

    void showWithdrawConfig(WithdrawConfig data);

    void showToast(String msg);

    void showDialog(String title, String content);

    void showAccountRequired();

    //提现额度限制
    void showWithdrawLimit(int amount, int surplusMoney, int everydayLimit);
}
