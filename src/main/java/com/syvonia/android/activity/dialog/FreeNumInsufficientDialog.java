/*
 * Two-choice dialog whose only layout binding is this object as listener. Each choice, going to
 * the task centre or buying VIP, is forwarded to the caller's listener if one is set, and then the
 * dialog closes. initView has nothing to set up.
 */
package com.syvonia.android.activity.dialog;

import android.content.Context;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.base.BasicDialog;
import com.syvonia.android.activity.listeners.OnDialogFreeNumInsufficientListener;

import net.torvetor.framework.base.DataBindingConfig;

public class FreeNumInsufficientDialog extends BasicDialog {

    private OnDialogFreeNumInsufficientListener listener;

    public FreeNumInsufficientDialog(Context context, OnDialogFreeNumInsufficientListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.dialog_free_num_insufficient)
                .addBindingParams(BR.listener,this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Takes no View argument, unlike FreeNumDialog's handlers; it closes the dialog even when no
     * listener is set.
     */
    public void onObtainFreeNumClick(){
        if(this.listener!=null){
            this.listener.onToTaskCenter();
        }
        dismiss();
    }

    public void onBuyVipClick(){
        if(this.listener!=null){
            this.listener.onToBuyVip();
        }
        dismiss();
    }
}
