/*
 * Describes a step reward: an int type and amount, open and close red-pack URLs, and a version
 * flag; it is nested as stepSignInInfo in SignDialogRewardResData.
 */
package com.elridor.answer.business.net.bean.sign;

public class StepSignInResData {
    int rewardType;
    int awardAmount;
    String openRedPackUrl;
    String closeRedPackUrl;
    boolean isNewVer;

    /**
     * The field isNewVer is exposed as isNewVer() and setNewVer, so JavaBeans introspection names
     * the property newVer, while anything that maps by field name sees isNewVer.
     */
    public boolean isNewVer() {
        return isNewVer;
    }

    public void setNewVer(boolean newVer) {
        isNewVer = newVer;
    }

    public String getCloseRedPackUrl() {
        return closeRedPackUrl;
    }

    public void setCloseRedPackUrl(String closeRedPackUrl) {
        this.closeRedPackUrl = closeRedPackUrl;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }

    public String getOpenRedPackUrl() {
        return openRedPackUrl;
    }

    public void setOpenRedPackUrl(String openRedPackUrl) {
        this.openRedPackUrl = openRedPackUrl;
    }
}
