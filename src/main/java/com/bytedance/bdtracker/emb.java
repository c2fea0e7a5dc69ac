package com.bytedance.bdtracker;

import com.obraren.answer.module.personalinfo.bean.UserInfo;

/**
 * The personal-info screen: a(info) shows the user info, null when it could not be loaded; b(ok)
 * is the result of logging out.
 */
public interface emb {
    void a(UserInfo userInfo);

    void b(boolean success);
}
