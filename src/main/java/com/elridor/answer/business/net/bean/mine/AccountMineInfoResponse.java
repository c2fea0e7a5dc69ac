/*
 * Groups a cash string, an AccountMineUserInfo, an AccountMineWithdrawList, an int userId and a
 * long registerDay. The nested objects are null until set, and their getters return the held
 * references rather than copies.
 */
package com.elridor.answer.business.net.bean.mine;

public class AccountMineInfoResponse {
    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    private String cash;

    private AccountMineUserInfo myInfo;

    private AccountMineWithdrawList withdrawInfo;

    private int userId;
    private long registerDay;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public AccountMineUserInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(AccountMineUserInfo myInfo) {
        this.myInfo = myInfo;
    }

    public AccountMineWithdrawList getWithdrawInfo() {
        return withdrawInfo;
    }

    public void setWithdrawInfo(AccountMineWithdrawList withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getRegisterDay() {
        return registerDay;
    }

    public void setRegisterDay(long registerDay) {
        this.registerDay = registerDay;
    }
}
