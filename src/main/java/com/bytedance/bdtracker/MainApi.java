/*
 * Wraps the main-screen endpoints as calls to BaseApi.request, each sending an empty JSON body to
 * a fixed path. Most go to primaryHost, and fetchPageStartUpTime uses secondaryHost. fetchStartUp
 * hands its result to a NetworkResultHelper, while the others take separate Volley success and
 * error listeners.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.android.volley.Response;
import com.elridor.answer.business.net.bean.NetworkResultHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MainApi extends BaseApi {

    public MainApi(Context context){
        super(context);
    }


    /**
     * Declares JSONException even though the body is built empty here, so callers such as
     * requestTabs must catch it.
     */
    public void fetchTabs(Response.Listener<JSONObject> success, Response.ErrorListener error) throws JSONException {
        request("tool-fanli-service/api/tab",primaryHost,new JSONObject(),success,error);
    }


    public void fetchStartUp(final NetworkResultHelper nrh){
        request("tool-fanli-service/api/startUp",primaryHost,new JSONObject(),nrh);
    }

    public void fetchActivityChannel(Response.Listener<JSONObject> success, Response.ErrorListener error){
        request("tool-fanli-service/api/activityChannel/getActivityChannel",primaryHost,new JSONObject(),success,error);
    }

    public void fetchPageStartUpTime(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        request("tool-fanli-service/api/pageStartUpTime",secondaryHost,new JSONObject(),success,error);
    }

    public void fetchIdiomWithTab(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        request("tool-fanli-service/api/idiomWithTab",primaryHost,new JSONObject(),success,error);
    }
}
