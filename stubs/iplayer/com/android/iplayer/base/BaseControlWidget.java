/*
 * Replacement for iPlayer (com.android.iplayer): the base of the controller's widgets (tool bar,
 * function bar, status, gesture, completion, loading); here plain, empty views.
 */
package com.android.iplayer.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseControlWidget extends FrameLayout {

    public BaseControlWidget(Context context) {
        super(context);
    }
}
