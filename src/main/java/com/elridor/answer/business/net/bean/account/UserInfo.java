/*
 * Serializable holder of a user's display and balance values: avatar, nickname, coin counts,
 * remian, sign count and time, and two flags. It declares no serialVersionUID, so Java derives one
 * from the class shape, and adding or removing a field makes earlier serialized instances fail to
 * load.
 */
package com.elridor.answer.business.net.bean.account;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String avatarUrl;
    private String nickName;
    private int coin;
    private int todayCoin;
    /**
     * A float here, while AccountMineUserInfo keeps remian as a String, so moving a value between
     * them needs parsing or formatting.
     */
    private float remian;
    private int signCount;
    /**
     * A long with no unit stated in this class; it defaults to 0 until set.
     */
    private long lastSign;
    private boolean receiveCoupon;
    private boolean login;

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

    public float getRemian() {
        return remian;
    }

    public void setRemian(float remian) {
        this.remian = remian;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public long getLastSign() {
        return lastSign;
    }

    public void setLastSign(long lastSign) {
        this.lastSign = lastSign;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

}
