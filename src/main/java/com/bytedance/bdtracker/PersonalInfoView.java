package com.bytedance.bdtracker;

import com.obraren.answer.module.personalinfo.bean.UserInfo;

/**
 * The personal-info screen: showUserInfo gives the user info, null when it could not be loaded;
 * onLogoutResult gives the result of logging out.
 */
public interface PersonalInfoView {
    void showUserInfo(UserInfo userInfo);

    void onLogoutResult(boolean success);
}
