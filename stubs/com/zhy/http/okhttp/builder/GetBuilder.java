/*
 * Part of the small working replacement for com.zhy okhttputils (not served by any registry),
 * written for this project: builds a GET request for okhttp3.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(OkHttpUtils.rewriteUrl(url)).get().build());
    }
}
