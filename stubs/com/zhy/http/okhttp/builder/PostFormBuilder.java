// Stand-in for okhttputils (not served): multipart form POST with fields and files.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a multipart/form-data body even when no file was added, unlike okhttputils, which sends a
 * url-encoded form when there are no files.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder addParams(String key, String value) {
        form.addFormDataPart(key, value == null ? "" : value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.guessContentTypeFromName(filename);
        form.addFormDataPart(name, filename, RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(request.url(url), form.build());
    }
}
