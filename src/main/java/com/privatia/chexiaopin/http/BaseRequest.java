/*
 * Wraps the OkHttpUtils request builders in three request shapes: a GET with query parameters, a
 * POST with a JSON string body, and multipart POSTs that carry files. Each method reads the stored
 * access token when it runs and, if there is one, sends it in the x-access-token header. Each
 * method then builds a RequestCall and executes it asynchronously through an adapter:
 * BaseStringCall for plain requests, FileUploadCall for multipart ones. The adapter parses the
 * reply with the given ResultParse and reports to the callback. Each method returns the
 * RequestCall so a caller can keep it, for example to cancel it.
 */
package com.privatia.chexiaopin.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.privatia.chexiaopin.util.TokenUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class BaseRequest {
    private static final String TAG = "BaseRequest";

    /**
     * get请求
     *
     * @param url
     * @param params
     * @param parse
     * @param callback
     * @param <T>
     */
    public static <T> RequestCall get(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        Log.w(TAG, "get:" + url + " params:" + params);
        GetBuilder builder = OkHttpUtils.get().url(url);
        // A null or empty map leaves the URL untouched, so callers may pass either.
        if (params != null && params.size() > 0) {
            builder.params(params);
        }
        // The token is read on every request, so one saved after login, or removed after a 401 in
        // BaseStringCall, applies from the very next call.
        String token = TokenUtil.getToken();
        if (token != null)
            builder.addHeader("x-access-token", token);
        RequestCall call = builder.build();
        // execute returns at once and the request runs in the background; the outcome reaches the
        // caller only through BaseStringCall.
        call.execute(new BaseStringCall<T>(parse, callback));
        return call;
    }

    /**
     * post请求，发送json字串
     *
     * @param url
     * @param json
     * @param parse
     * @param callback
     * @param <T>
     */
    public static <T> RequestCall postContent(String url, String json, ResultParse<T> parse, RequestCallback<T> callback) {
        // 请求体可能含登录令牌或验证码，不写入日志
        Log.w(TAG, "post:" + url);
        // The body is sent as JSON with a UTF-8 media type.
        PostStringBuilder builder = OkHttpUtils.postString().addHeader("Content-Type", "application/json").url(url).mediaType(MediaType.parse("application/json;charset=utf-8")).content(json);
        String token = TokenUtil.getToken();
        if (token != null)
            builder.addHeader("x-access-token", token);
        if (!TextUtils.isEmpty(json))
            builder.content(json);
        RequestCall call = builder.build();
        call.execute(new BaseStringCall<T>(parse, callback));
        return call;
    }

    public static <T> RequestCall postContent(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        // A null map becomes an empty string; otherwise the entries form one JSON object, e.g.
        // {"phone":"…","code":"…"} for the SMS calls.
        String json = params == null ? "" : JSONObject.toJSONString(params);
        return postContent(url, json, parse, callback);
    }

    /**
     * post请求上传文件
     *
     * @param url      接口地址
     * @param file     上传的文件
     * @param callback 回调
     */
    public static <T> RequestCall postFile(String url, File file, ResultParse<T> parse, UploadCallback<T> callback) {
        // file must be non-null because its path is read here for logging.
        Log.e("request", "接口地址：" + url + "; file:" + file.getPath());
        // The single part is named "file", and the absolute path is used as its file name.
        PostFormBuilder builder = OkHttpUtils.post().addFile("file", file.getAbsolutePath(), file).url(url);
        String token = TokenUtil.getToken();
        if (token != null)
            builder.addHeader("x-access-token", token);
        RequestCall call = builder.build();
        // 60 * 1000 ms gives 60 seconds for both reading and writing, for slow uploads.
        call.readTimeOut(60 * 1000);
        call.writeTimeOut(60 * 1000);
        call.execute(new FileUploadCall<T>(parse, callback));
        return call;
    }


    public static <T> RequestCall postImages(String url, String content, String contact, List<File> fileList, ResultParse<T> parse, UploadCallback<T> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        String token = TokenUtil.getToken();
        if (token != null)
            builder.addHeader("x-access-token", token);

        builder.addParams("remark",content);
        builder.addParams("phone",contact);
        // fileList must be non-null. Every file is attached under the same part name "files", and
        // whether it exists is only logged, so a missing file is still added.
        for (File file : fileList) {
            if (file.exists()) {
                Log.w("图片上传", "文件存在");
            } else {
                Log.w("图片上传", "文件不存在");
            }
            builder.addFile("files", file.getName(), file);
        }

        RequestCall call = builder.build();
        call.readTimeOut(60 * 1000);
        call.writeTimeOut(60 * 1000);
        call.execute(new FileUploadCall<T>(parse, callback));
        return call;
    }

    public static <T> RequestCall postImage(String url, String path, FastJsonResultParse<T> parse, UploadCallback<T> callback) {
        // This overload sends an empty "filedir" form field.
        return postImage(url, "", path, parse, callback);
    }

    public static <T> RequestCall postImage(String url, String filedir, String path, FastJsonResultParse<T> parse, UploadCallback<T> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        String token = TokenUtil.getToken();
        if (token != null)
            builder.addHeader("x-access-token", token);
        File file = new File(path);
        if (file.exists()) {
            Log.w("图片上传", "文件存在");
        } else {
            Log.w("图片上传", "文件不存在");
        }
        // filedir goes as a form field next to the file part named "file".
        builder.addParams("filedir", filedir);
        builder.addFile("file", file.getName(), file);

        RequestCall call = builder.build();
        call.readTimeOut(60 * 1000);
        call.writeTimeOut(60 * 1000);
        call.execute(new FileUploadCall<T>(parse, callback));
        return call;
    }


}
