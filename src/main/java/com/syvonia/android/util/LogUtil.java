/*
 * Thin wrappers over Log.d; the one-argument forms use the fixed tag below, and String.valueOf
 * turns a null message into the text "null" instead of failing.
 */
package com.syvonia.android.util;

import android.util.Log;

import com.syvonia.android.AppConfig;

/**
 * LogHD logs only in debug builds (AppConfig.Debug); LogAlways logs in every build.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void LogHD(String msg) {
        LogHD(TAG, msg);
    }

    public static void LogHD(String tag, String msg) {
        if (AppConfig.Debug) Log.d(tag, String.valueOf(msg));
    }

    public static void LogAlways(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void LogAlways(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
