/*
 * Shows a non-cancelable progress dialog at 80% of the screen width, with an optional custom
 * message, whose bar only moves forward. Callers can push real progress through initProgress or
 * nudge it one step with simulationProgress. Both read the bar found in onCreateView, so they need
 * the view to be built first.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

/**
 * 制作视频进度对话框
 */
public class MakeVideoProgressDialog extends BaseDialog {

    ProgressBar downloadProgressBar;
    View inflate;
    String msg;

    public MakeVideoProgressDialog(Context context) {
        super(context);
        // An empty message means the layout keeps its own text; see the check in onCreateView.
        msg = "";
    }

    public MakeVideoProgressDialog(Context context, String msg){
        super(context);
        this.msg = msg;
    }


    @Override
    public View onCreateView() {

        inflate = View.inflate(mContext, R.layout.view_dialog_make_video_progress, null);
        downloadProgressBar = inflate.findViewById(R.id.download_progressBar);
        // Only a non-empty message replaces the layout text; equals is called on msg, so msg must
        // not be null.
        if (!msg.equals("")){
            ((TextView) inflate.findViewById(R.id.msg)).setText(msg);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        widthScale(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void initProgress(int progress){
        // Progress never goes backward: at 40, a call with 30 is ignored, while 55 moves the bar
        // to 55.
        if (progress>downloadProgressBar.getProgress()){
            downloadProgressBar.setProgress(progress);
        }
    }

    public void simulationProgress(){
        int progress = downloadProgressBar.getProgress();
        // Simulation stops at 91: from 90 it steps to 91, then this check fails, leaving the rest
        // to real progress.
        if (progress <= 90){
            downloadProgressBar.setProgress(progress + 1);
        }
    }

}
