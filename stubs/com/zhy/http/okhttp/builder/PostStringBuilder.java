// Stand-in for okhttputils (com.zhy.http.okhttp, not served): POST of a string body (e.g. JSON).
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request request() {
        MediaType type = mediaType != null ? mediaType : MediaType.get("text/plain;charset=utf-8");
        // A null content is posted here as an empty body, whereas okhttputils rejects null content
        // with IllegalArgumentException.
        return requestBuilder().url(url).post(RequestBody.create(content == null ? "" : content, type)).build();
    }
}
