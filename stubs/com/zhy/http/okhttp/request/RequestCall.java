// Stand-in for okhttputils (not served): runs one request on okhttp3 and reports to a StringCallback
// on the main thread; a form body reports upload progress as a fraction of its length.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request.Builder builder;
    private final RequestBody form;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request.Builder builder, RequestBody form) {
        this.builder = builder;
        this.form = form;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public void execute(StringCallback callback) {
        if (form != null) {
            builder.post(new ProgressBody(form, callback));
        }
        Request request = builder.build();
        OkHttpClient.Builder client = OkHttpUtils.getClient().newBuilder();
        if (readTimeOut > 0) {
            client.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            client.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        // Callbacks here always get id 0 and onAfter is never called, unlike okhttputils, which
        // passes the request's id and calls onAfter when a call ends.
        callback.onBefore(request, 0);
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Nothing here checks for a cancelled call, unlike okhttputils, which sends a
                // cancelled call to onError instead of delivering its body.
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    String body = response.body().string();
                    OkHttpUtils.runOnMain(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final StringCallback callback;

        ProgressBody(RequestBody body, StringCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    float progress = written * 1.0f / total;
                    OkHttpUtils.runOnMain(() -> callback.inProgress(progress, total, 0));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
