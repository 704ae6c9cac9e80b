/*
 * Helps read server responses: one method turns a "message" field into an exception, the other
 * maps JSON onto a class with Gson and shows a toast with an error code on failure.
 */
package com.syvonia.android.util;

import android.content.Context;

import com.google.gson.Gson;
import com.syvonia.android.http.ErrMsg;

import org.json.JSONObject;

public class JSONUtil {

    public static String getJsonMessage(String str) throws Exception {
        if (!StringUtil.isString(str)) {
            throw new Exception("诶呦喂，服务器开小差了，请稍后再试...");
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String message = "";

        // If the JSON did not parse, jsonObject is null and the resulting exception is caught
        // here, leaving message empty.
        try {
            message = jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A message that StringUtil.isString accepts is thrown as the error; otherwise the method
        // returns it unchanged.
        if (StringUtil.isString(message)) throw new Exception(message);
        return message;
    }

    public static <T> T fromJson(Context activity, String netUrl, String netJson, Class<T> parse) {
        try {
            return new Gson().fromJson(netJson, parse);
        } catch (Exception e) {

            // The code suffix comes from the ErrMsg entry found for the request URL; the caller
            // receives null.
            ToastUtil.s(activity, "网络请求异常，请重启app，错误代码：02-" + ErrMsg.findByUrl(netUrl).code);
            return null;
        }
    }
}
