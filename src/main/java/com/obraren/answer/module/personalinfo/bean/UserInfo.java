/*
 * Holds a user's avatar URL, nickname, gender and WeChat openid as plain fields with getters and
 * setters.
 */
package com.obraren.answer.module.personalinfo.bean;

public class UserInfo {
    private String avatarUrl;
    private String nickName;
    /**
     * Gender is a bare int; this class defines no values for it.
     */
    private int gender;
    private String wxOpenid;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }
}
