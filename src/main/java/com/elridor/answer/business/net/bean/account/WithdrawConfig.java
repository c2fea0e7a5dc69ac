package com.elridor.answer.business.net.bean.account;

import java.util.List;

/**
 * What the withdraw screen offers: the amounts, in yuan, that can be taken out.
 */
public class WithdrawConfig {
    private List<Integer> amounts;

    public List<Integer> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<Integer> amounts) {
        this.amounts = amounts;
    }
}
