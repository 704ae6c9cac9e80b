/*
 * Replacement for iPlayer (com.android.iplayer): the gesture view of the video controller, a plain view.
 */
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlGestureView extends BaseControlWidget {

    public ControlGestureView(Context context) {
        super(context);
    }
}
