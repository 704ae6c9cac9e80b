package com.syvonia.android.dialog;

import android.content.Context;

/**
 * Progress dialog shown while a video is made and saved: the make-video progress dialog, under the
 * name and with the setter its callers use.
 */
public class ProgressBarDialog extends MakeVideoProgressDialog {

    public ProgressBarDialog(Context context) {
        super(context);
    }

    /**
     * Forward only, as initProgress: the bar never moves back. Needs the dialog shown first.
     */
    public void setProgress(int progress) {
        initProgress(progress);
    }
}
