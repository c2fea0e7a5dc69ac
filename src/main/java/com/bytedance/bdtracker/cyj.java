package com.bytedance.bdtracker;

/**
 * Paths of the web pages.
 */
public class cyj {
    public static class b_2 {
        // 用户协议
        public static final String a = "scenead_frontend_service/common?funid=1&appid=1";
        // 隐私政策
        public static final String b = "scenead_frontend_service/common?funid=2&appid=1";
        // 提现规则
        public static final String c = "scenead_frontend_service/common?funid=3&appid=1";
    }
}
