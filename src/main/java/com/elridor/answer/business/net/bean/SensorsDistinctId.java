/*
 * Holds one distinctId string behind a getter and setter, and it stays null until set.
 */
package com.elridor.answer.business.net.bean;

public class SensorsDistinctId {
    private String distinctId;

    public String getDistinctId() {
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }
}
