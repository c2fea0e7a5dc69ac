/*
 * Groups the accounts found for one WeChat login with its nickname and openId, so the login screen
 * can list the accounts and send the picked account's token with the openId.
 */
package com.obraren.answer.module.login;

import com.elridor.answer.business.net.bean.account.CheckManyUserDto;

import java.util.ArrayList;

/**
 * The accounts bound to one WeChat openId, for the user to pick one.
 */
public class SelectDeviceBean {
    private final ArrayList<CheckManyUserDto.UserMessageDtos> accounts;
    private final String nickName;
    private final String openId;

    public SelectDeviceBean(ArrayList<CheckManyUserDto.UserMessageDtos> accounts, String nickName, String openId) {
        this.accounts = accounts;
        this.nickName = nickName;
        this.openId = openId;
    }

    public ArrayList<CheckManyUserDto.UserMessageDtos> getAccounts() {
        // Returns the stored list itself, in the order the dialog shows it.
        return accounts;
    }

    public String getOpenId() {
        return openId;
    }
}
