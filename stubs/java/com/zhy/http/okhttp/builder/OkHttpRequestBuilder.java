// Replacement for okhttputils' OkHttpRequestBuilder (com.zhy:okhttputils), written from the app's
// calls: collects url and headers for a request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("no url given");
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        fillRequest(builder);
        return new RequestCall(builder.build(), 0);
    }

    /** Sets the method and body of the request. */
    protected abstract void fillRequest(Request.Builder builder);
}
