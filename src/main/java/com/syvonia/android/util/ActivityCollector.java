/*
 * Keeps one static registry of open activities so they can be finished together.
 */
package com.syvonia.android.util;

import android.app.Activity;

import com.syvonia.android.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *  以Activity的包名.类名为键保存Activity（MainActivity除外），可统一结束或按名称移除
 */

public class ActivityCollector {
    private static Map<String, Activity> activitys = new HashMap<>();

    public static void registry(Activity activity) {
        if (activity.getClass().getName().equals(MainActivity.class.getName()))
            return;
        // A second instance of the same class replaces the first under the same key, and release()
        // then no longer finishes the first.
        activitys.put(activity.getClass().getName(), activity);
    }


    public static void release() {
        for (String key : activitys.keySet()) {
            activitys.get(key).finish();
        }
        // The map is cleared only after the loop, because removing entries while iterating its
        // keySet would throw.
        activitys.clear();
    }

    /**
     * The key must be the full class name, as Class.getName() returns it.
     */
    public static void deRegistry(String activity) {
        activitys.remove(activity);
    }

    public static Activity getActivity(String activity) {
        return activitys.get(activity);
    }


}
