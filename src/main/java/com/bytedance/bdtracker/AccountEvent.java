package com.bytedance.bdtracker;

import com.elridor.answer.business.net.bean.account.LoginResultBean;

/**
 * Posted on the event bus when the account changes; type 3 is a login.
 */
public class AccountEvent {
    private final int type;
    private final LoginResultBean data;

    public AccountEvent(int type, LoginResultBean data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
