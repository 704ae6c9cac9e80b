/*
 * Share sheet built on the framework's BaseDialog, laid out full width and pinned to the bottom of
 * the screen. Its layout gets this dialog as the click listener. Each share-target handler calls
 * the matching callback on the caller's listener, if there is one, and then dismisses the dialog.
 * Unlike BasicDialog, it can be cancelled with the back key or by touching outside it.
 */
package com.syvonia.android.activity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.OnPopupWindowShareListener;
import com.syvonia.android.activity.listeners.PopupWindowShareListener;

import net.torvetor.framework.base.BaseDialog;
import net.torvetor.framework.base.DataBindingConfig;

public class ShareDialog extends BaseDialog implements PopupWindowShareListener {

    private OnPopupWindowShareListener listener;

    public ShareDialog(Context context, OnPopupWindowShareListener listener){
        super(context);
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These settings follow super.onCreate, so they replace any width or cancel behaviour that
        // call set.
        setWidthScale(1.0f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window =getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Changes the attribute object in place, moving the dialog to the bottom edge.
        attributes.gravity = Gravity.BOTTOM;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.popup_share)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onShareToWechat(View clickedView) {
        if(listener!=null){
            listener.onPWShareToWechat();
        }
        dismiss();
    }

    @Override
    public void onShareToWechatTimeline(View clickedView) {
        if(listener!=null){
            listener.onPWShareToWechatTimeline();
        }
        dismiss();
    }

    @Override
    public void onShareToQQ(View clickedView) {
        if(listener!=null){
            listener.onPWShareToQQ();
        }
        dismiss();
    }

    @Override
    public void onShareToQzone(View clickedView) {
        if(listener!=null){
            listener.onPWShareToQzone();
        }
        dismiss();
    }

    @Override
    public void onShareToUrl(View clickedView) {
        if(listener!=null){
            listener.onPWShareToUrl();
        }
        dismiss();
    }
}
