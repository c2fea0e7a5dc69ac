package com.bytedance.bdtracker;

/**
 * Whether the new-user reward was taken in this run; a() clears it.
 */
public class dat {
    public static boolean newUserRewardTaken;

    public static void a() {
        newUserRewardTaken = false;
    }

    public static void b(boolean taken) {
        newUserRewardTaken = taken;
    }
}
