/*
 * Shows a non-cancelable ring-shaped progress dialog at 40% of the width, with a default import
 * title unless a title is passed in. The caller sets the maximum with initMax and then feeds
 * values through initProgress. Both reach the ring found in onCreateView, so they work only after
 * the view is built.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.syvonia.android.R;

/**
 * 进度对话框
 */
public class ProgressDialog extends BaseDialog {

    private DonutProgress downloadProgressBar;
    private View inflate;
    private TextView mTitle;
    /**
     * Default title, replaced only by the String constructor and read once in onCreateView.
     */
    private String title = "导入视频";

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, boolean cancelFlag) {
        super(context, cancelFlag);
    }

    public ProgressDialog(Context context, String title){
        super(context);
        this.title = title;
    }

    @Override
    public View onCreateView() {

        inflate = View.inflate(mContext, R.layout.view_dialog_import_progress, null);
        mTitle = inflate.findViewById(R.id.title);
        mTitle.setText(title);
        downloadProgressBar = inflate.findViewById(R.id.donut_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        widthScale(0.4f);
        return inflate;
    }

    public void initMax(int max){
        downloadProgressBar.setMax(max);
    }

    public void initProgress(int progress){
        // Values are applied as given, so unlike the video dialog the ring can move backward.
        downloadProgressBar.setProgress(progress);
    }


    @Override
    public void setUiBeforShow() {

    }
}
