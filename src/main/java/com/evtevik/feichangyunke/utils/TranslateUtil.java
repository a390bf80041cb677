/*
 * Sends from, to and text as form parameters through OkGoUtils.post, so the request also carries
 * the ids and token headers. The string answer is parsed as JSON on the main thread. Only code 200
 * reaches the callback. Any other code, or a body that is not JSON, is logged through MLog.ce and
 * the callback is never called.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

import com.evtevik.feichangyunke.inter.TranslateCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translates a text through the translation server. The answer is {code, message, data}; on code 200
 * data, the translated text, goes to the callback.
 */
public class TranslateUtil {

    public void translate(Context context, String from, String to, String text, final TranslateCallback callback) {
        HttpParams params = new HttpParams();
        params.put("from", from);
        params.put("to", to);
        params.put("text", text);
        OkGoUtils.post("translate", "https://translate.example/api/translate", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // optInt gives 0 when code is missing, so such an answer counts as a failure.
                    if (json.optInt("code") == 200) {
                        callback.onTranslateDone(json.optString("data"));
                    } else {
                        MLog.ce("translate: " + json.optString("message"));
                    }
                } catch (JSONException e) {
                    MLog.ce("translate: " + e.getMessage());
                }
            }
        });
    }
}
