// Stand-in for the Beizi ad SDK (ads are not served here): init and the personalised-ads choice are kept.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    private static String appId;
    private static BeiZiCustomController customController;
    private static boolean supportPersonalized = true;

    public static void init(Context context, String id, BeiZiCustomController controller) {
        appId = id;
        customController = controller;
    }

    public static void setSupportPersonalized(boolean support) {
        supportPersonalized = support;
    }
}
