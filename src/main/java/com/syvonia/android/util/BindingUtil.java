/*
 * Looks up a drawable resource by id through the application context.
 */
package com.syvonia.android.util;

import android.graphics.drawable.Drawable;

import com.syvonia.android.MyApplication;

public class BindingUtil {

    public static Drawable drawableId(int resId) {
        return MyApplication.getContext().getResources().getDrawable(resId);
    }

}
