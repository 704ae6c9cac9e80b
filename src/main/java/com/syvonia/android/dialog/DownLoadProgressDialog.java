/*
 * Non-cancelable dialog showing a download message and a progress bar that the caller drives. The
 * caller sets the maximum, then progress values and text, all of which only work after
 * onCreateView has assigned the views. Since the dialog cannot be cancelled by the user, the code
 * that shows it must dismiss it.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class DownLoadProgressDialog extends BaseDialog {
    TextView downloadMessage;
    ProgressBar downloadProgressBar;
    View inflate;

    public DownLoadProgressDialog(Context context) {
        super(context);
    }

    public DownLoadProgressDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    @Override
    public View onCreateView() {
        // Uses the base dialog's mContext rather than getContext(). The root view is kept in a
        // field.
        inflate = View.inflate(mContext, R.layout.view_dialog_download_progress, null);
        downloadMessage = inflate.findViewById(R.id.download_message);
        downloadProgressBar = inflate.findViewById(R.id.download_progressBar);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog takes 80% of the screen width.
        widthScale(0.8f);
        return inflate;
    }


    /**
     * Sets the bar's upper bound. Progress values are read against it, so a max of 100 with
     * progress 40 shows 40%.
     */
    public void initMax(int max) {
        downloadProgressBar.setMax(max);
    }

    /**
     * Throws if called before the view exists, because downloadProgressBar is null until then.
     */
    public void initProgress(int progress) {
        downloadProgressBar.setProgress(progress);
    }

    public void initMessage(String message) {
        downloadMessage.setText(message);
    }

    @Override
    public void setUiBeforShow() {

    }
}
