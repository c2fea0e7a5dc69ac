package com.bytedance.bdtracker;

/**
 * A web container of the withdrawal pages, which their JS bridge drives.
 */
public interface WithdrawWebContainer extends fka {
    // 去签到页
    void gotoSignPage();

    // 去登录
    void login();

    // 提现成功的数据
    void gotoSuccessPage(int amount, String orderNo, long time);

    // 提现成功页的参数，JSON
    String getWithdrawSuccessParams();

    // 拨打电话
    void callPhone(String phoneNum);
}
