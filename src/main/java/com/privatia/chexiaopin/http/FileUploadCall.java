/*
 * Turns OkHttpUtils callbacks for multipart uploads into UploadCallback calls. Transport errors
 * map to the cancel or error codes. A reply whose "code" is 200 is parsed by ResultParse and sent
 * to onSucceed. Any other code goes to onFailed with the reply's "msg". Body parse problems become
 * JSON_PARSE_ERROR. Upload progress reported by OkHttpUtils is passed straight to the callback.
 */
package com.privatia.chexiaopin.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.http.constant.ErrorCode;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Upload counterpart of BaseStringCall. It does not clear the token on 401, and forwards progress.
 */
public class FileUploadCall<T> extends StringCallback {
    private static final String TAG = "FileUploadCall";
    private String requestUrl;
    private ResultParse<T> parse;
    private UploadCallback<T> callback;

    public FileUploadCall(ResultParse<T> parse, UploadCallback<T> callback) {
        this.parse = parse;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        // The message and cause are logged before the callback learns only the general code.
        Log.w(TAG, e.getMessage(), e.getCause());
        if (callback != null) {
            if (call.isCanceled()) {
                callback.onFailed(ErrorCode.REQUEST_CANCELED, ResourceUtils.getString(R.string.net_request_cancel));
            } else {
                callback.onFailed(ErrorCode.REQUEST_ERROR, ResourceUtils.getString(R.string.net_request_error));
            }
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.w(TAG, "接口" + requestUrl + " 返回数据\n " + response);
        boolean delivered = false;

        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int ret = jsonObject.getIntValue("code");
            // The check comes after the code is read, so a body that is not JSON still reaches the
            // catch even when no callback was given.
            if (callback == null)
                return;

            if (ret == 200) {
                T vo = parse.parse(response);
                // This is set before onSucceed, so an exception thrown by the caller's handler is
                // not turned into a parse failure by the catch.
                delivered = true;
                callback.onSucceed(vo);
            } else {
                // The server's code is passed unchanged. A 401 here only reaches onFailed, unlike
                // in BaseStringCall.
                callback.onFailed(ret, jsonObject.getString("msg"));

            }
        } catch (Exception e) {
            Log.w(TAG, "json_parse_error");
            e.printStackTrace();

            // A success already delivered is not reported again as a failure.
            if (callback != null && !delivered) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR, ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }

    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // Progress is passed on without a null check, so any upload that reports progress needs a
        // non-null callback.
        callback.inProgress(progress, total, id);

    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // The URL is stored only so the response log can name the endpoint.
        requestUrl = request.url().toString();
    }
}
