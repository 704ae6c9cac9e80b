package com.syvonia.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A short toast with the text.
     */
    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short toast that shows the given layout.
     */
    public static void layout(Activity activity, int layoutId) {
        Toast toast = new Toast(activity);
        toast.setView(LayoutInflater.from(activity).inflate(layoutId, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
