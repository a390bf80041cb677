/*
 * Builds OkGo requests and sends them asynchronously. The public get, post and postByJson
 * overloads only shape the request: query parameters, form parameters or a JSON body. All of them
 * pass it to send, which adds the tag and the session headers read from MyApplication's static IDS
 * and TOKEN fields. Those fields are read when the request is sent, so a login must set them
 * before any request that needs them is issued.
 */
package com.evtevik.feichangyunke.utils;

import com.evtevik.feichangyunke.MyApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

/**
 * The app's requests. Each one carries the chosen school (ids) as a header, and the student's token
 * unless it is sent without it. The answer reaches the callback on the main thread.
 */
public class OkGoUtils {

    public static void get(String tag, String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        get(tag, true, url, params, headers, callback);
    }

    /** withToken false sends the request without the student's token. */
    public static void get(String tag, boolean withToken, String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        send(OkGo.<String>get(url).params(params), tag, withToken, headers, callback);
    }

    public static void post(String tag, String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        send(OkGo.<String>post(url).params(params), tag, true, headers, callback);
    }

    /** Posts json as the request body. */
    public static void postByJson(String tag, String url, JSONObject json, HttpHeaders headers, StringCallback callback) {
        send(OkGo.<String>post(url).upJson(json.toString()), tag, true, headers, callback);
    }

    /**
     * The caller's headers are applied after ids and token. The tag lets a caller cancel its
     * requests by tag through OkGo.
     */
    private static void send(Request<String, ?> request, String tag, boolean withToken, HttpHeaders headers, StringCallback callback) {
        request.tag(tag).headers("ids", MyApplication.IDS);
        if (withToken) {
            request.headers("token", MyApplication.TOKEN);
        }
        request.headers(headers).execute(callback);
    }
}
