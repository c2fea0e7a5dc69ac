package com.bytedance.bdtracker;

/**
 * Paths of the web pages.
 */
public class WebPagePaths {
    // 用户协议
    public static final String USER_AGREEMENT = "scenead_frontend_service/common?funid=1&appid=1";
    // 隐私政策
    public static final String PRIVACY_POLICY = "scenead_frontend_service/common?funid=2&appid=1";
    // 提现规则
    public static final String WITHDRAW_RULES = "scenead_frontend_service/common?funid=3&appid=1";
}
