package com.bytedance.bdtracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events, sent through the analytics SDK.
 */
public class EventReporter {

    public static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /**
     * A click on a named element of a page, in the properties that the tab bar's clicks use.
     */
    public static void trackClick(String page, String element) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("title", page);
            properties.put("element_content", element);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("all_click", properties);
    }

    // 活动渠道作为公共属性上报
    public static void setChannel(String activityChannel) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_channel", activityChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }
}
