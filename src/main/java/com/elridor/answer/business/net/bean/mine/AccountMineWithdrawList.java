/*
 * Carries a list of AccountMineWithdrawInfo entries, one AccountMineTicketInfo, and int isNewUser
 * and signCount values; it is the withdrawInfo part of AccountMineInfoResponse.
 */
package com.elridor.answer.business.net.bean.mine;

import java.util.ArrayList;

public class AccountMineWithdrawList {
    private ArrayList<AccountMineWithdrawInfo> withdrawList;

    private AccountMineTicketInfo ticket;

    /**
     * An int flag rather than a boolean; it defaults to 0 when not set.
     */
    private int isNewUser;
    private int signCount;

    /**
     * Returns the held list, not a copy; it is null until set.
     */
    public ArrayList<AccountMineWithdrawInfo> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(ArrayList<AccountMineWithdrawInfo> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public AccountMineTicketInfo getTicket() {
        return ticket;
    }

    public void setTicket(AccountMineTicketInfo ticket) {
        this.ticket = ticket;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
