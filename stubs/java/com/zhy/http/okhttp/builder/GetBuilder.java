// Replacement for okhttputils' GetBuilder (com.zhy:okhttputils), written from the app's calls.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected void fillRequest(Request.Builder builder) {
        builder.get();
    }
}
