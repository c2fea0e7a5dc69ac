/*
 * Sends requests through the app's shared Volley queue and turns replies into result-helper calls.
 * The five-argument request builds the POST and passes the raw JSONObject on. The four-argument
 * request sits on top of it, parses the envelope with fastjson and routes the result to onSuccess
 * or onFail. Both hosts come from the same string resource, so secondaryHost always equals
 * primaryHost.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.elridor.answer.business.net.bean.ResponseBean;
import com.obraren.answer.R;
import com.obraren.answer.application.StepGiftApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs a JSON body to the server named by the server_host setting. The saved token, the device id
 * and the channel travel as headers with every request.
 */
public class BaseApi {
    protected final Context context;
    protected final String primaryHost;
    protected final String secondaryHost;

    public BaseApi(Context context) {
        // Keeps the application context, so an API object held for a long time does not hold on to
        // an activity.
        this.context = context.getApplicationContext();
        primaryHost = this.context.getString(R.string.server_host);
        secondaryHost = primaryHost;
    }

    /**
     * Hands the raw reply on.
     */
    protected void request(String path, String host, JSONObject body, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // The URL is host and path joined as they are. Since the paths here have no leading slash,
        // the host string must end with one.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, host + path,
                body == null ? new JSONObject() : body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", TokenHelper.getToken(context));
                headers.put("deviceId", DeviceHelper.getDeviceId(context));
                headers.put("channel", AppChannel.get(context));
                return headers;
            }
        };
        // The reply is not stored in Volley's cache, so every send reaches the server.
        request.setShouldCache(false);
        StepGiftApplication.getRequestQueue().add(request);
    }

    /**
     * Reads the envelope (ResponseBean): code 0 gives data as the helper's type argument, any other
     * code or a failed request a CommonServerError.
     */
    protected <T> void request(String path, String host, JSONObject body, final NetworkResultHelper<T> helper) {
        request(path, host, body, reply -> {
            // The generic type is built by hand so fastjson fills data with the helper's type,
            // e.g. a NetworkResultHelper<UserInfo> gives a ResponseBean<UserInfo>.
            ResponseBean<T> bean = JSON.parseObject(reply.toString(),
                    new ParameterizedTypeImpl(new Type[]{dataType(helper)}, null, ResponseBean.class));
            if (bean.code != 0) {
                helper.onFail(new CommonServerError(bean.code, bean.msg, reply.toString()));
            } else {
                helper.onSuccess(bean.data);
            }
        }, error -> helper.onFail(new CommonServerError(
                error.networkResponse == null ? 0 : error.networkResponse.statusCode, "网络开小差，请重新点击", null)));
    }

    /**
     * Finds T among the interfaces that the helper's own class declares. Only a directly declared
     * NetworkResultHelper<...> counts: a subclass of a helper class, or a helper that implements
     * it through another interface, gets Object.class.
     */
    private static Type dataType(NetworkResultHelper<?> helper) {
        for (Type type : helper.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == NetworkResultHelper.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
