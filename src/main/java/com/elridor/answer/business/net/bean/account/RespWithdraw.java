/*
 * Carries an accepted withdrawal's amount, order number and time through getters and setters, the
 * same three values WithdrawWebContainer.gotoSuccessPage takes.
 */
package com.elridor.answer.business.net.bean.account;

/**
 * A withdrawal the server accepted.
 */
public class RespWithdraw {
    private int amount;
    private String orderNo;
    private long time;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
