/*
 * Turns a response body into T; throwing marks a parse failure.
 */
package com.privatia.chexiaopin.http;

import com.alibaba.fastjson.JSONException;

public interface ResultParse<T> {
    T parse(String json) throws JSONException;
}
