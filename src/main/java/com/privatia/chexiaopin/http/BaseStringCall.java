/*
 * Turns OkHttpUtils string callbacks into RequestCallback calls. Transport failures become
 * REQUEST_CANCELED or REQUEST_ERROR with a localized message. A reply is read as a JSON envelope:
 * a "code" of 200 sends the whole body through ResultParse to onSucceed. Any other code goes to
 * onFailed with the envelope's "msg". A 401 code also deletes the stored user records and the
 * token. onBefore records the request URL so the response log can name the endpoint.
 */
package com.privatia.chexiaopin.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.http.constant.ErrorCode;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.greendao.db.helper.UserHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class BaseStringCall<T> extends StringCallback {

    private ResultParse<T> parse;
    private RequestCallback<T> callback;
    private static final String TAG = "request";
    /**
     * This starts as an empty string so the response log still works if onBefore has not run.
     */
    private String requestUrl = "";

    BaseStringCall(ResultParse<T> parse, RequestCallback<T> callback) {
        this.parse = parse;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback != null) {
            // A cancelled call is reported with its own code, so callers can tell it apart from a
            // network failure.
            if (call.isCanceled()) {
                Log.w(TAG, " autoCollect onError isCanceled" + e.getMessage());
                callback.onFailed(ErrorCode.REQUEST_CANCELED, ResourceUtils.getString(R.string.net_request_cancel));
            } else {
                Log.w(TAG, "autoCollect onError ！isCanceled" + e.getMessage());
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
            // getIntValue yields 0 when "code" is absent, so such a body goes to the failure
            // branch with code 0. A body that is not a JSON object throws here and ends in
            // JSON_PARSE_ERROR.
            int ret = jsonObject.getIntValue("code");
            if (ret == 200) {
                Log.w(TAG, "ret == 200");
                if (callback != null) {
                    // The parser gets the full response text, envelope included, not only a data
                    // field.
                    T vo = parse.parse(response);
                    // This is set before onSucceed runs, so an exception thrown inside the
                    // caller's handler ends up in the catch below but is not reported again.
                    delivered = true;
                    callback.onSucceed(vo);
                    Log.w(TAG, "onSucceed");
                }
            } else {
                Log.w(TAG, "ret != 200");
                if (ret == 401) {
                    // On 401 the local user rows and token are cleared, so later requests go out
                    // without x-access-token. The 401 is still passed to onFailed below.
                    UserHelper.deleteAll();
                    TokenUtil.removeToken();
                }
                if (callback != null) {
                    Log.w(TAG, response);
                    // The server's "msg" is passed through as is and is null when the envelope has
                    // none.
                    callback.onFailed(ret, jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "json_parse_error");
            e.printStackTrace();

            Log.w(TAG, TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage());
            // A success already delivered is not reported again as a failure.
            if (callback != null && !delivered) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR, ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }

    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        requestUrl = request.url().toString();
    }

}
