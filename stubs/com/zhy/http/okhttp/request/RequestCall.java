// Stand-in for okhttputils (com.zhy.http.okhttp, not served): a built request, run asynchronously by
// OkHttp; the outcome is handed to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestCall {
    private final Request request;
    /**
     * The id handed to the callback is fixed at 0 in this stub, whereas okhttputils passes
     * whatever the builder's id() call set, which is 0 by default.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.initClientIfNeeded();
        utils.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(utils, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(utils, callback, call, new IOException("request failed , response's code is : " + response.code()));
                        return;
                    }
                    final String text = body == null ? "" : body.string();
                    utils.deliver(() -> callback.onResponse(text, id));
                } catch (Exception e) {
                    fail(utils, callback, call, e);
                }
            }
        });
    }

    private void fail(OkHttpUtils utils, StringCallback callback, Call call, Exception e) {
        utils.deliver(() -> callback.onError(call, e, id));
    }
}
