/*
 * Replacement for iPlayer (com.android.iplayer): the tool bar of the video controller, a plain view.
 */
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlToolBarView extends BaseControlWidget {

    public ControlToolBarView(Context context) {
        super(context);
    }
}
