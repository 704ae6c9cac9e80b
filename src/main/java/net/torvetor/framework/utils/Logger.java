package net.torvetor.framework.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import net.torvetor.framework.Config;

/**
 * Debug logging under the tag "Logger", written only when Config.isDebug().
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void e(Object message) {
        if (!Config.getInstance().isDebug()) return;
        if (message instanceof Throwable) {
            Log.e(TAG, ((Throwable) message).getMessage(), (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    /** Logs a JSON text pretty-printed (as it is when it does not parse). */
    public static void json(String json) {
        if (!Config.getInstance().isDebug()) return;
        try {
            Log.e(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json)));
        } catch (RuntimeException e) {
            Log.e(TAG, String.valueOf(json));
        }
    }
}
