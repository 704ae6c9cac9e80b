/*
 * Replacement for iPlayer (com.android.iplayer): the completion view of the video controller, a plain view.
 */
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlCompletionView extends BaseControlWidget {

    public ControlCompletionView(Context context) {
        super(context);
    }
}
