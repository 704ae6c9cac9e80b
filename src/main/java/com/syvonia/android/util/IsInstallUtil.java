/*
 * Checks whether an app is installed by asking the package manager for a fixed package name; both
 * public checks pass their own name to one private helper.
 */
package com.syvonia.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat or QQ client is installed.
 */
public class IsInstallUtil {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The call throws NameNotFoundException for a package that isn't installed, so
            // reaching the return means the package exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
