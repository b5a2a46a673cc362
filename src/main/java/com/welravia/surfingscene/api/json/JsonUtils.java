/*
 * Wraps Gson and org.json so that callers get a fallback value instead of an exception. fromJson
 * gives null or a default-constructed instance, toJson gives an empty string, and toJsonObject
 * gives an empty JSONObject when the input is null or malformed.
 */
package com.welravia.surfingscene.api.json;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    //网络请求json解析
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (null == classOfT) return null;

        // A null or zero-length string returns null before Gson is invoked.
        if (TextUtils.isEmpty(json)) return null;

        T t = null;
        try {
            t = new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            // When parsing fails, this falls back to an instance made by the no-argument
            // constructor, so the caller gets default fields instead of null; if that construction
            // fails as well, null is returned.
            try {
                t = classOfT.newInstance();
            } catch (IllegalAccessException | InstantiationException e1) {
            }
        }
        return t;
    }

    public static String toJson(Object src) {
        // A null source gives "" rather than "null", and a serialization failure below also leaves
        // "".
        if (null == src) return "";

        String jsonStr = "";
        try {
            jsonStr = new Gson().toJson(src);
        } catch (Exception e) {
        }
        return jsonStr;
    }


    /**
     * 将字符串转换为json对象，防止为空的情况
     */
    public static JSONObject toJsonObject(String json) {
        JSONObject result = null;
        if (null == json) return new JSONObject();
        try {
            // Malformed text such as "abc", or an empty string, throws JSONException and yields an
            // empty object {}.
            result = new JSONObject(json);
        } catch (JSONException e) {
            result = new JSONObject();
        }
        return result;
    }
}
