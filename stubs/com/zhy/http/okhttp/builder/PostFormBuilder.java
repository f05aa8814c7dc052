// Stand-in for okhttputils (com.zhy.http.okhttp, not served): form POST request builder.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Request request() {
        FormBody.Builder fb = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
        }
        return requestBuilder().url(url).post(fb.build()).build();
    }
}
