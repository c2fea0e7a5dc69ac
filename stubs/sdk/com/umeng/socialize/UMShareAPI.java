// Stand-in for the share SDK's WeChat sign-in (the share SDK is not served here, and there is no
// WeChat on this machine): it answers with the account that the caller's own setAccount put on
// it, and fails when none is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI instance = new UMShareAPI();
    private static Map<String, String> account;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * The signed-in WeChat account (openid, unionid, iconurl, name), or null for none.
     */
    public static void setAccount(Map<String, String> signedIn) {
        account = signedIn == null ? null : new HashMap<>(signedIn);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> signedIn = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn == null) {
                listener.onError(platform, ACTION_GET_INFO, new IllegalStateException("微信未登录"));
            } else {
                listener.onComplete(platform, ACTION_GET_INFO, new HashMap<>(signedIn));
            }
        });
    }

    /**
     * The sign-in here answers without another screen, so no result is pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
