/*
 * Holds sign-in status values: total and today's sign counts, last sign time, two flags and an int
 * coin state. All fields are private and reachable only through the paired getters and setters,
 * which make no checks on set.
 */
package com.elridor.answer.business.net.bean.sign;

public class SignResponseData {
    private int signCount;
    private long lastSign;
    private boolean receiveCoupon;
    private boolean signReminderStatus;
    /**
     * An int code with no values defined in this class; 0 is also the unset default.
     */
    private int coinState;
    /**
     * Kept apart from signCount, and nothing here relates the two.
     */
    private int signCountToday;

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

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }

    public void setSignReminderStatus(boolean signReminderStatus) {
        this.signReminderStatus = signReminderStatus;
    }

    public int getCoinState() {
        return coinState;
    }

    public void setCoinState(int coinState) {
        this.coinState = coinState;
    }

    public int getSignCountToday() {
        return signCountToday;
    }

    public void setSignCountToday(int signCountToday) {
        this.signCountToday = signCountToday;
    }
}
