/*
 * Stores and reads single values in one private preference file, picking the typed accessor by
 * testing the value's runtime class in a fixed order.
 */
package com.syvonia.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed get/set on the app's preference file. The type of a value is taken from the default (for
 * getParam) or from the value itself (for setParam): String, Integer, Boolean, Float or Long.
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    /**
     * A value of any other type, null included, matches no branch, so apply commits an empty edit
     * and the key keeps its old value.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.apply();
    }

    /**
     * A default of another type or null returns null, so a caller that casts the result must pass
     * a default of the stored type.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            // If the key was stored with a different type, the typed getter throws
            // ClassCastException instead of returning the default.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
