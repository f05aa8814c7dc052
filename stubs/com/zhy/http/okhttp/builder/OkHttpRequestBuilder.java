// Stand-in for okhttputils (com.zhy.http.okhttp, not served): the part every request builder shares.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        Headers.Builder hb = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) hb.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().headers(hb.build());
    }

    protected abstract Request request();

    public RequestCall build() {
        // Unlike okhttputils, which rejects a null url with IllegalArgumentException while
        // building the call, this stub leaves a null url for OkHttp to fail on.
        return new RequestCall(request());
    }
}
