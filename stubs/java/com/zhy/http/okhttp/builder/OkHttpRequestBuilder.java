// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp, not served here), handing on to OkHttp 3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    protected abstract Request createRequest();

    public RequestCall build() {
        return new RequestCall(createRequest());
    }
}
