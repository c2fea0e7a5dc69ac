package com.bytedance.bdtracker;

/**
 * Whether the new-user reward was taken in this run; clear() clears it.
 */
public class NewUserRewardState {
    public static boolean newUserRewardTaken;

    public static void clear() {
        newUserRewardTaken = false;
    }

    public static void setRewardTaken(boolean taken) {
        newUserRewardTaken = taken;
    }
}
