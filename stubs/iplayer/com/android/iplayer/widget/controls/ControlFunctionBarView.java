/*
 * Replacement for iPlayer (com.android.iplayer): the function bar of the video controller, a
 * plain view that keeps whether its sound-mute button is shown and muted.
 */
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlFunctionBarView extends BaseControlWidget {

    private boolean showSoundMute;
    private boolean soundMute;

    public ControlFunctionBarView(Context context) {
        super(context);
    }

    public void showSoundMute(boolean showSoundMute, boolean soundMute) {
        this.showSoundMute = showSoundMute;
        this.soundMute = soundMute;
    }
}
