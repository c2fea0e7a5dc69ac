/*
 * Holds an int flag and a list of per-entry records, each with remain, coin, couponMoney, token
 * and mobileName. Only the nested record class implements Serializable, so a record can travel on
 * its own by Java serialization while the outer holder cannot.
 */
package com.elridor.answer.business.net.bean.account;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckManyUserDto {

    /**
     * A plain int, not a boolean; no value is interpreted in this class, and it defaults to 0.
     */
    private int isManyUser;
    private ArrayList<UserMessageDtos> userMessageDtos;

    public void setIsManyUser(int isManyUser) {
        this.isManyUser = isManyUser;
    }

    /**
     * Returns the held list itself, not a copy, so edits by the caller change this object; it is
     * null until set.
     */
    public ArrayList<UserMessageDtos> getUserMessageDtos() {
        return userMessageDtos;
    }

    public void setUserMessageDtos(ArrayList<UserMessageDtos> userMessageDtos) {
        this.userMessageDtos = userMessageDtos;
    }

    public int getIsManyUser() {
        return isManyUser;
    }

    public static class UserMessageDtos implements Serializable {

        /**
         * A double, unlike the int coin and couponMoney beside it.
         */
        private double remain;
        private int coin;
        private int couponMoney;
        private String token;
        private String mobileName;

        public double getRemain() {
            return remain;
        }

        public void setRemain(double remain) {
            this.remain = remain;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMobileName() {
            return mobileName;
        }

        public void setMobileName(String mobileName) {
            this.mobileName = mobileName;
        }
    }
}
