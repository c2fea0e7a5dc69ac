/*
 * Describes one ticket entry: an int money amount, label and describe texts, a background URL, and
 * int conditional, couponStatus and userCouponId values. No checks are made, so any int, including
 * a negative one, is stored as given.
 */
package com.elridor.answer.business.net.bean.mine;

public class AccountMineTicketInfo {
    private int money;
    private String label;
    private String describe;
    private String backgroundUrl;
    /**
     * An int whose values are not interpreted here; it defaults to 0 when never set.
     */
    private int conditional;
    /**
     * An int code with no meaning defined in this class; 0 is also the unset default, so the
     * object cannot tell an unset status from a status of 0.
     */
    private int couponStatus;
    private int userCouponId;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getConditional() {
        return conditional;
    }

    public void setConditional(int conditional) {
        this.conditional = conditional;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }
}
