package net.torvetor.framework.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.SPUtils;

import net.torvetor.framework.Config;

import java.util.UUID;

/**
 * Device facts sent with requests.
 */
public class SystemUtil {
    private static final String KEY_IDENTITY = "fw_identity";

    /** Network: 0 none, 1 Wi-Fi, 2 mobile, 3 other. */
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;
    private static final int NETWORK_OTHER = 3;

    /** Android release, e.g. "15". */
    public static String getSystemBuild() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneName() {
        return Build.DEVICE;
    }

    /** A random id made once per install and kept. */
    public static String Identity() {
        String id = SPUtils.getInstance().getString(KEY_IDENTITY, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPUtils.getInstance().put(KEY_IDENTITY, id);
        }
        return id;
    }

    /** 1 for a tablet (large screen), 0 for a phone. */
    public static int isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NETWORK_WIFI;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return NETWORK_MOBILE;
        return NETWORK_OTHER;
    }

    /** The SIM operator's name, "" when there is none. */
    public static String getOperators(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** The install channel set in Config, "" when none. */
    public static String getInstallChannelName(Context context) {
        String channel = Config.getInstance().getChannel();
        return channel == null ? "" : channel;
    }
}
