// Stand-in for OkGo's StringCallback (com.lzy.okgo), which no registry serves: only what this app calls.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? "" : response.body().string();
    }
}
