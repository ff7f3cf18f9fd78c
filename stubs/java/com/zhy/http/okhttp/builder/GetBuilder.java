// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp, not served here), handing on to OkHttp 3.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request createRequest() {
        return new Request.Builder().url(url).get().build();
    }
}
