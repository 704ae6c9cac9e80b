package com.syvonia.android.qqapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.syvonia.android.R;
import com.syvonia.android.beans.InitShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQUtil {

    public static String Type = "qq";
    private static QQUtil instance;
    private final Context context;
    public Tencent mTencent;

    public QQUtil(Activity activity) {
        context = activity.getApplicationContext();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    /**
     * Made from the first Activity passed in, keeping only its application context, so no screen
     * is held after it closes. Later calls return the same instance.
     */
    public static QQUtil getInstance(Activity activity) {
        if (instance == null) {
            // createInstance repeats the null check under the lock, so two threads cannot both
            // construct an instance.
            synchronized (QQUtil.class) {
                createInstance(activity);
            }
        }
        return instance;
    }

    private static void createInstance(Activity activity) {
        if (instance == null) {
            instance = new QQUtil(activity);
        }
    }

    /**
     * Returns without sharing when shareData is null; getQq_friend() must be non-null. The app
     * name comes from the stored context, while the share starts from the activity argument.
     */
    public void shareToQQ(InitShare shareData, Activity activity, IUiListener listener) {
        if (shareData == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("appName", context.getString(R.string.app_name));
        params.putString("title", shareData.getQq_friend().getTitle());
        params.putString("summary", shareData.getQq_friend().getDesc());
        params.putString("targetUrl", shareData.getQq_friend().getUrl());
        params.putString("imageLocalUrl", "");
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * Returns when shareData is null; getQq_zone() must be non-null.
     */
    public void shareToQzone(InitShare shareData, Activity activity, IUiListener listener) {
        if (shareData == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getQq_zone().getTitle());
        params.putString("summary", shareData.getQq_zone().getDesc());
        params.putString("targetUrl", shareData.getQq_zone().getUrl());
        ArrayList<String> imageUrls = new ArrayList<String>();
        // The image list gets the same URL as targetUrl.
        imageUrls.add(shareData.getQq_zone().getUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        mTencent.shareToQzone(activity, params, listener);

    }

    /**
     * Requests the scopes named in the string; the result is delivered to listener.
     */
    public void login(Activity activity, IUiListener listener) {
        mTencent.login(activity, "get_simple_userinfo,add_topic", listener);
    }
}
