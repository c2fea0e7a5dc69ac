// Stand-in for the ad SDK's entry points (the SDK itself is not available here).
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.SdkPageActivity;

public class SceneAdHelper {
    private static String activityChannel;

    // 广告请求带上活动渠道
    public static void setActivityChannel(String channel) {
        activityChannel = channel;
    }

    /**
     * Opens the SDK page of a style.
     */
    public static void launchStyle(Context context, String style) {
        Intent intent = new Intent(context, SdkPageActivity.class);
        intent.putExtra(SdkPageActivity.EXTRA_TITLE, style);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
