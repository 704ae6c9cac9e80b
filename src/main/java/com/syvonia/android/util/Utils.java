package com.syvonia.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.IntentUtils;

public class Utils {

    /**
     * Opens the app's page in an app store; marketPkg picks the store, "" lets the user choose.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (StringUtil.isString(marketPkg)) intent.setPackage(marketPkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isHuaWei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Opens the system installer for the downloaded apk at path.
     */
    public static void getInstallIntent(Activity activity, String path) {
        activity.startActivity(IntentUtils.getInstallAppIntent(path));
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
