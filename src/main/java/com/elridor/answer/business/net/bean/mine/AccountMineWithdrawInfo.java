package com.elridor.answer.business.net.bean.mine;

/**
 * One entry of the withdrawal list on the account page.
 */
public class AccountMineWithdrawInfo {
}
