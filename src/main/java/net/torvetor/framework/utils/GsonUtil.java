package net.torvetor.framework.utils;

import com.google.gson.Gson;

/**
 * JSON to object and back with a shared Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
