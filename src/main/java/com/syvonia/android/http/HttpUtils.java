package com.syvonia.android.http;

import android.content.Context;
import android.util.Log;

import com.syvonia.android.AppConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    private static String tag = "lhd";
    private static int textLength = 200;
    /**
     * Copied once when the class loads, so changing AppConfig.Debug later has no effect on
     * logging.
     */
    private static boolean Debug = AppConfig.Debug;


    /**
     * 判断 String是否为null  "null" ""
     */
    public static boolean isString(String src) {
        // The "null" test does not trim: " null " passes the blank check and then fails
        // equalsIgnoreCase, so it returns true.
        if (src == null || "".equals(src.trim()) || "null".equalsIgnoreCase(src)) {
            return false;
        }
        return true;
    }

    /**
     * 日志打印
     */
    public static void LogHttp(Context context,String cls, Object obj) {
        // Only JSON objects count as JSON here, so arrays are logged as plain text. The context
        // must be non-null because its class name prefixes every line.
        if (Debug) {
            String s = "";
            if (obj != null) {
                s = obj.toString();
            }
            if (isJson(s)) {
                Log.e(tag, "LogHttp: " + context.getClass().getSimpleName() + " " + cls + "      " + toJSON(s) + "      ");
            } else {
                List<String> strings = getStrList(s);
                if (strings.size() > 1){
                    for (int i = 0; i < strings.size(); i++) {
                        Log.e(tag, "LogHttp: " + context.getClass().getSimpleName() + " " + cls +getIndexStr(i)+ "[      " + strings.get(i) + "      ]");
                    }
                }else {
                    Log.e(tag, "LogHttp: " + context.getClass().getSimpleName() + " " + cls+"      " + s + "      ");
                }

            }
        }
    }

    private static String getIndexStr(int index){
        // Pads indexes below 10 to two digits: 3 gives "index=03" and 12 gives "index=12".
        return "index="+ (index >=10 ? (index + "") : ("0"+index)) ;
    }


    private static List<String> getStrList(String str){
        // Ceiling division: 450 characters give 2 full chunks plus a remainder of 50, so 3 chunks.
        // An empty string gives 0 chunks, so LogHttp falls back to a single line.
        int i = str.length() / textLength;
        return getStrList(str, str.length() % textLength != 0 ? i+1 : i);
    }

    /**
     * 根据字数拆分
     */
    private static List<String> getStrList(String str, int i) {
        List<String> listStr = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            String substring = substring(str, j * textLength, (j + 1) * textLength);
            // Only a short final chunk is padded, so 50 characters get 150 spaces. A chunk that
            // isString rejects is added unpadded.
            if (isString(substring) && substring.length() < textLength) {
                StringBuilder builder = new StringBuilder();
                for (int k = 0; k < (textLength- substring.length()); k++) {
                    builder.append(" ");
                }
                listStr.add(substring+builder);
            }else {
                listStr.add(substring);
            }
        }
        return listStr;
    }

    /**
     * 字符串截取
     */
    public static String substring(String str, int startIndex, int endIndex){
        // A start exactly at the length returns an empty string, while a start beyond it returns
        // null. An end past the length is clamped.
        if (startIndex > str.length()){
            return null;
        }else {
            if (endIndex > str.length()){
                return str.substring(startIndex);
            }else {
                return str.substring(startIndex, endIndex);
            }
        }
    }

    /**
     * 转换成json格式
     */
    private static String toJSON(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Indents one space per level, and the leading newline starts the JSON on its own log
            // line. If parsing fails, the input is returned unchanged.
            String s = jsonObject.toString(1);
            return "\n" + s;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 判断是不是json格式
     */
    private static boolean isJson(String str) {
        try {
            new JSONObject(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 解析json返回 message字段
     */
    public static String getJsonMessage(String str) throws JSONException {
        JSONObject jsonObject = null;
        jsonObject = new JSONObject(str);
        // Throws JSONException if the text is not an object or has no "message" key.
        return jsonObject.getString("message");
    }

    /**
     * Unicode 转中文
     */
    public static String decodeUnicode(String unicodeStr) {
        try {
            Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
            Matcher matcher = pattern.matcher(unicodeStr);
            char ch;
            while (matcher.find()) {
                ch = (char) Integer.parseInt(matcher.group(2), 16);
                unicodeStr = unicodeStr.replace(matcher.group(1), ch + "");
            }
            return unicodeStr;
        } catch (Exception e) {
            return unicodeStr;
        }
    }

    /**
     * Does blocking network I/O, so on Android it must run off the main thread. Any exception,
     * including a malformed URL, yields false, and the connection is always disconnected.
     */
    public static boolean isConnect(String url) {
        boolean connect = false;
        HttpURLConnection connection = null;
        try {
            URL connectUrl = new URL(url);
            connection = (HttpURLConnection) connectUrl.openConnection();
            connection.connect();
            int code = connection.getResponseCode();
            connect = code == 200 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return connect;
    }

}
