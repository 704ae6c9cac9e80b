/*
 * Replacement for iPlayer (com.android.iplayer): the status view of the video controller, a plain view.
 */
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlStatusView extends BaseControlWidget {

    public ControlStatusView(Context context) {
        super(context);
    }
}
