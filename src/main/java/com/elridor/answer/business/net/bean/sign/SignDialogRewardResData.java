/*
 * Bundles the values of a sign-in reward: sign count, coin award and coin name, a system time and
 * a receive delay, a group of double* fields, and a nested StepSignInResData. The fields have
 * package access, so same-package code can bypass the setters, and no field is checked against or
 * derived from another.
 */
package com.elridor.answer.business.net.bean.sign;

public class SignDialogRewardResData {
    int signCount;
    int signInAwardCoin; // 金币
    String coinName;
    /**
     * systemTime is a long, but receiveCoinTimeMillis below is an int, which tops out at
     * 2,147,483,647, about 24.8 days in milliseconds.
     */
    long systemTime;
    int receiveCoinTimeMillis;

    boolean doubleQualification; // 双倍
    /**
     * The three fields from here on are plain values with no link to doubleQualification; they are
     * stored even when it is false.
     */
    int doubleBusinessType;
    /**
     * A long, unlike the int type fields beside it.
     */
    long doubleCoinDetailId;
    int doubleCoinDetailType;

    /**
     * Null until set, so callers must check it before reading its fields.
     */
    StepSignInResData stepSignInInfo;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(int signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public int getReceiveCoinTimeMillis() {
        return receiveCoinTimeMillis;
    }

    public void setReceiveCoinTimeMillis(int receiveCoinTimeMillis) {
        this.receiveCoinTimeMillis = receiveCoinTimeMillis;
    }

    public boolean isDoubleQualification() {
        return doubleQualification;
    }

    public void setDoubleQualification(boolean doubleQualification) {
        this.doubleQualification = doubleQualification;
    }

    public int getDoubleBusinessType() {
        return doubleBusinessType;
    }

    public void setDoubleBusinessType(int doubleBusinessType) {
        this.doubleBusinessType = doubleBusinessType;
    }

    public long getDoubleCoinDetailId() {
        return doubleCoinDetailId;
    }

    public void setDoubleCoinDetailId(long doubleCoinDetailId) {
        this.doubleCoinDetailId = doubleCoinDetailId;
    }

    public int getDoubleCoinDetailType() {
        return doubleCoinDetailType;
    }

    public void setDoubleCoinDetailType(int doubleCoinDetailType) {
        this.doubleCoinDetailType = doubleCoinDetailType;
    }

    public StepSignInResData getStepSignInInfo() {
        return stepSignInInfo;
    }

    public void setStepSignInInfo(StepSignInResData stepSignInInfo) {
        this.stepSignInInfo = stepSignInInfo;
    }
}
