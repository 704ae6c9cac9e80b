/*
 * Download progress dialog. Its layout is bound to an incomplete flag, a total count and an
 * observable progress counter, and callers move the counter forward one step at a time with plus.
 */
package com.syvonia.android.activity.dialog;

import android.content.Context;

import androidx.databinding.ObservableInt;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.base.BasicDialog;

import net.torvetor.framework.base.DataBindingConfig;

public class WVDownloadDialog extends BasicDialog {

    private ObservableInt progress;
    private boolean incomplete;
    private int total;

    public WVDownloadDialog(Context context, boolean incomplete, int total) {
        super(context);
        // Starts at 1, so after n calls to plus it reads n+1; for example, 3 calls give 4.
        this.progress=new ObservableInt(1);
        this.incomplete=incomplete;
        this.total=total;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // incomplete and total are boxed as plain values when the binding is built; only progress
        // is observable.
        return new DataBindingConfig(R.layout.dialog_wv_download)
                .addBindingParams(BR.incomplete,incomplete)
                .addBindingParams(BR.total,total)
                .addBindingParams(BR.progress,progress);
    }

    @Override
    protected void initView() {

    }

    /**
     * Nothing here stops progress from going past total.
     */
    public void plus(){
        this.progress.set(this.progress.get()+1);
    }
}
