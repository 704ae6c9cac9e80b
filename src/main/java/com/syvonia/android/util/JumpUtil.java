package com.syvonia.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.torvetor.framework.base.WebActivity;

/**
 * Opens a page: inside the app (WebActivity) or in the phone's browser / the app that handles the
 * link.
 */
public class JumpUtil {

    public static void JumpToWebViewActivity(Context context, String url) {
        WebActivity.start(context, url, "");
    }

    public static void JumpToExternalViewer(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
