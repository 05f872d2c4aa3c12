/*
 * Implements ResultParse with fastjson. With no keys, the whole JSON text is mapped onto clazz.
 * With keys, parse walks down one key per step. If a value it reaches is a Boolean, Integer,
 * Character or String, that scalar is returned at once as T. Otherwise it steps into the nested
 * object and finally converts that object to clazz. For example, keys {"data"} on
 * {"code":200,"data":{…}} converts only the data object.
 */
package com.privatia.chexiaopin.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.privatia.chexiaopin.util.Utils;

public class FastJsonResultParse<T> implements ResultParse<T> {

    private Class<T> clazz;
    /**
     * The path of keys to walk; the one-argument constructor leaves it empty, which parses the
     * whole body.
     */
    private String[] keys;

    public FastJsonResultParse(Class<T> clazz) {
        this(clazz, new String[]{});
    }

    public FastJsonResultParse(Class<T> clazz, String... keys) {
        this.clazz = clazz;
        this.keys = keys;
    }

    @Override
    public T parse(String json) throws JSONException {

        if (Utils.isEmpty(keys)) {
            return JSON.parseObject(json, clazz);
        } else {
            JSONObject jsonObject = JSON.parseObject(json);
            for (String key : keys) {
                Log.w("解析", key);
                // A scalar ends the walk at once and any later keys are ignored. The cast is
                // unchecked, so T must match the value's real type or the error appears where the
                // caller uses it.
                if (jsonObject.getInnerMap().get(key) instanceof Boolean) {
                    return (T) TypeUtils.castToBoolean(jsonObject.getInnerMap().get(key));
                } else if (jsonObject.getInnerMap().get(key) instanceof Integer) {
                    return (T) TypeUtils.castToInt(jsonObject.getInnerMap().get(key));
                } else if (jsonObject.getInnerMap().get(key) instanceof Character || jsonObject.getInnerMap().get(key) instanceof String) {
                    return (T) jsonObject.getInnerMap().get(key);
                } else {
                    // A missing key yields null here, and the next step then throws;
                    // BaseStringCall and FileUploadCall report any such exception as a parse
                    // failure.
                    jsonObject = jsonObject.getJSONObject(key);
                }
            }
            try {
                T t = jsonObject.toJavaObject(clazz);
                if (t == null) {
                    // A null conversion result is turned into an exception, and the catch rethrows
                    // failures of this step as fastjson JSONException.
                    throw new org.json.JSONException("json parse error");
                } else {
                    return t;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("解析", "Exception" + e.getMessage());
                throw new JSONException(e.getMessage());
            }
        }
    }
}
