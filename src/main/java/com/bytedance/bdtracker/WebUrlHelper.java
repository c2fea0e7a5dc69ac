package com.bytedance.bdtracker;

import com.obraren.answer.R;
import com.obraren.answer.application.StepGiftApplication;

public class WebUrlHelper {
    /**
     * The address of a web page: the web_host setting followed by the path.
     */
    public static String getUrl(String path) {
        return StepGiftApplication.getAppContext().getString(R.string.web_host) + path;
    }
}
