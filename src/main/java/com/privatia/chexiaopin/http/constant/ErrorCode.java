/*
 * Negative integer codes for request failures: JSON parse error, request error, connect timeout,
 * cancellation.
 */
package com.privatia.chexiaopin.http.constant;

public class ErrorCode {
    //json解析错误
    public static int JSON_PARSE_ERROR = -1000;
    //请求错误
    public static int REQUEST_ERROR = -1001;

    //连接超时
    public static int CONNECT_TIMEOUT = -1003;

    //连接取消
    public static int REQUEST_CANCELED = -1004;

}
