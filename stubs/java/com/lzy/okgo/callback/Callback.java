// Stand-in for OkGo's Callback (com.lzy.okgo), which no registry serves: only what this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the network thread: turns the HTTP body into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
