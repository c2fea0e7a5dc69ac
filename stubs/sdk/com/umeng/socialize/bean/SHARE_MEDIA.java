// Stand-in for the share SDK's platform list (the share SDK is not served here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
