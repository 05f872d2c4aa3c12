// Stand-in for okhttputils (not served): common part of the request builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Request.Builder request = new Request.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String name, String value) {
        // Each call appends a header, so repeating a name sends both values; okhttputils keeps
        // headers in a map, where the last value for a name wins.
        request.addHeader(name, value);
        return (T) this;
    }

    public abstract RequestCall build();
}
