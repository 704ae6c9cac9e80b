package com.syvonia.android;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest. Holds the process-wide instance that helpers,
 * view models and media code take their Context from.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.init(this);
    }
}
