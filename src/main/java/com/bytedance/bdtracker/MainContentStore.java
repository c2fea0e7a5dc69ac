/*
 * Persists the tab configuration JSON and a boolean phone-state flag in the PrefsStore cache
 * instance, committing after every write. Content is also kept in memory after a save, so
 * getContent returns it without rereading storage. When the memory copy is empty, getContent falls
 * back to the stored value, which defaults to empty.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.text.TextUtils;

public class MainContentStore {
    public static final String contentCacheKey = "main_content_list";
    private static final String defaultContent = "";
    private static final String phoneStateCacheKey = "PHONE_STATE_CACHE";
    private PrefsStore cache;
    private Context context;
    private String cachedContent;

    public MainContentStore(Context context) {
        this.context = context;
        cache = PrefsStore.getCacheInstance(context);
    }

    private String readCachedContent() {
        return cache.getString(contentCacheKey, defaultContent);
    }

    public void savePhoneState(boolean state) {
        cache.putBoolean(phoneStateCacheKey, state);
        cache.commit();
    }

    public boolean getPhoneState(){
        return  cache.getBoolean(phoneStateCacheKey,false);
    }

    public String getContent() {
        if (TextUtils.isEmpty(cachedContent)) {
            return readCachedContent();
        } else {
            return cachedContent;
        }
    }

    public void saveContent(String content) {
        // The literal "{}" is never stored, so an empty-object response cannot overwrite good
        // cached content; a null argument throws NullPointerException here.
        if (content.equals("{}")) {
            return;
        }
        cachedContent = content;
        cache.putString(contentCacheKey, cachedContent);
        cache.commit();
    }

    public void clearContent() {
        cachedContent = null;
        cache.putString(contentCacheKey,"");
        cache.commit();
    }
}
