/*
 * Holds a login reply's user id and token; the empty constructor and setters let it be filled
 * field by field, and only the token can be read back.
 */
package com.elridor.answer.business.net.bean.account;

public class LoginResultBean {
    private int userId;
    private String token;

    public LoginResultBean() {
    }

    public LoginResultBean(int userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
