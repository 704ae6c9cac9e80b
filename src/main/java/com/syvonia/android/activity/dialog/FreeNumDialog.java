/*
 * Dialog that shows the user's coin balance and lets them spend one coin, refresh the balance,
 * earn more coins or buy VIP. Its texts live in observable fields that are bound into the layout
 * along with this dialog as the click listener. initView fills those fields once the binding
 * exists, and setFreeNum updates the balance text whenever the caller has a new count. Each action
 * goes to the caller's listener, and every call is skipped when the listener is null.
 */
package com.syvonia.android.activity.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.base.BasicDialog;
import com.syvonia.android.activity.listeners.DialogFreeNumListener;
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener;

import net.torvetor.framework.base.DataBindingConfig;

public class FreeNumDialog extends BasicDialog implements DialogFreeNumListener {

    private ObservableField<String> freeNumText;
    private ObservableField<String> consumeText;
    private ObservableField<String> consumeHint;
    private ObservableField<String> tips;
    private ObservableField<String> obtainText;
    /**
     * Count used both for display and to block spending at zero; it stays 0 until setFreeNum is
     * called.
     */
    private int freeNum=0;
    private Type type;
    private OnDialogFreeNumListener listener;

    /**
     * Each constant carries a short Chinese action label, read through getValue.
     */
    public enum Type{

        save("保存"),extract("提取"),ontrial("试用");

        private String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public FreeNumDialog(Context context, Type type, OnDialogFreeNumListener listener) {
        super(context);
        this.freeNumText=new ObservableField<>();
        this.consumeText=new ObservableField<>();
        this.consumeHint=new ObservableField<>();
        this.tips=new ObservableField<>();
        this.obtainText=new ObservableField<>();
        this.type=type;
        this.listener=listener;
    }

    /**
     * Safe to call before or after the dialog is shown: initView reads the stored count, and the
     * text set here updates an already bound layout. For example, 5 gives "我的金币：5金币".
     */
    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
        this.freeNumText.set("我的金币："+freeNum +"金币");
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.dialog_free_num)
                .addBindingParams(BR.freeNumText,freeNumText)
                .addBindingParams(BR.consumeText,consumeText)
                .addBindingParams(BR.consumeHint,consumeHint)
                .addBindingParams(BR.tips,tips)
                .addBindingParams(BR.obtainText,obtainText)
                .addBindingParams(BR.listener,this);
    }

    @Override
    protected void initView() {
        // Repeats setFreeNum's text so that a count set before onCreate still appears.
        this.freeNumText.set("我的金币："+freeNum +"金币");
        this.consumeText.set("立即试用");
        this.consumeHint.set("消耗1金币");
        this.tips.set("获取金币");
        this.obtainText.set("免费领取金币");
    }

    @Override
    public void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public void onRefreshFreeNumClick(View view) {
        if(listener!=null){
            listener.onReqFreeNum();
        }
    }

    @Override
    public void onConsumeClick(View view) {
        // Only exactly zero is refused with a toast, and the dialog stays open; any other count,
        // negative ones included, goes ahead.
        if(this.freeNum == 0){
            ToastUtils.showShort("你剩余金币为0");
            return;
        }
        if(this.listener!=null){
            this.listener.onCunsumeFreeNum();
        }
        // Closes even when no listener is set, and the local count is not reduced here.
        dismiss();
    }

    @Override
    public void onObtainFreeNumClick(View view) {
        if(this.listener!=null){
            this.listener.onToTaskCenter();
        }
    }

    @Override
    public void onBuyVipClick(View view) {
        if(this.listener!=null){
            this.listener.onToBuyVip();
        }
    }


}
