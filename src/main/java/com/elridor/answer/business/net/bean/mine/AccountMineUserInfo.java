/*
 * Holds the user values carried as myInfo inside AccountMineInfoResponse: avatar, nickname, coin
 * and todayCoin, remian, signCount and two flags. The fields have no access modifier, so classes
 * in the same package can read and write them directly, bypassing the setters.
 */
package com.elridor.answer.business.net.bean.mine;

public class AccountMineUserInfo {
    String avatarUrl;
    String nickName;
    int coin;
    int todayCoin;
    /**
     * A String here, unlike the float remian in UserInfo; no parsing or format check is done on
     * set.
     */
    String remian;
    /**
     * Separate from the signCount in AccountMineWithdrawList, and nothing keeps the two in step.
     */
    int signCount;
    boolean login;
    boolean receiveCoupon;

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

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
    }

    public String getRemian() {
        return remian;
    }

    public void setRemian(String remian) {
        this.remian = remian;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
    }
}
