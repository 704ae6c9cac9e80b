/*
 * Replacement for iPlayer (com.android.iplayer): the loading view of the video controller, a plain view.
 */
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlLoadingView extends BaseControlWidget {

    public ControlLoadingView(Context context) {
        super(context);
    }
}
