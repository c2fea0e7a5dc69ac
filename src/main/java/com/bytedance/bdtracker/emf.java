package com.bytedance.bdtracker;

/**
 * A web container of the withdrawal pages, which their JS bridge drives.
 */
public interface emf extends fka {
    // 去签到页
    void N_();

    // 去登录
    void a();

    // 提现成功的数据
    void a(int amount, String orderNo, long time);

    // 提现成功页的参数，JSON
    String M_();

    // 拨打电话
    void a(String phoneNum);
}
