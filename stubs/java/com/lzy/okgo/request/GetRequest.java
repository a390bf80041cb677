// Stand-in for OkGo's GetRequest (com.lzy.okgo), which no registry serves: only what this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl url) {
        return new okhttp3.Request.Builder().url(withQuery(url)).get();
    }
}
