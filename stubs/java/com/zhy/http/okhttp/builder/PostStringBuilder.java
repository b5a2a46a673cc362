// Replacement for okhttputils' PostStringBuilder (com.zhy:okhttputils), written from the app's
// calls: a POST whose body is the given string.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST from content(), which must be set before build(), sent as UTF-8 plain text unless
 * mediaType() names another type.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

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
    protected void fillRequest(Request.Builder builder) {
        if (content == null) {
            throw new IllegalArgumentException("no content given");
        }
        builder.post(RequestBody.create(mediaType != null ? mediaType : MEDIA_TYPE_PLAIN, content));
    }
}
