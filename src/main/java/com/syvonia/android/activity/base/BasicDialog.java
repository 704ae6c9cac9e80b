/*
 * Base for dialogs built from a data-binding layout, centred and by default not cancellable.
 * Subclasses supply a DataBindingConfig and an initView hook, and onCreate uses the config to
 * inflate the layout, bind the view model and every extra binding parameter, and set the result as
 * content. It then calls initView and sizes the window. The binding stays in mBinding for
 * subclasses. The width is the screen width times widthScale, which subclasses may override.
 */
package com.syvonia.android.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

import net.torvetor.framework.base.DataBindingConfig;

public abstract class BasicDialog extends Dialog {

    protected Context context;

    protected ViewDataBinding mBinding;

    public BasicDialog(Context context){
        super(context, R.style.CustomDialog);
        this.context=context;
    }

    abstract protected DataBindingConfig initDataBindingConfig();

    abstract protected void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingConfig dataBindingConfig= this.initDataBindingConfig();
        // Inflated with no parent; setContentView below attaches the root to the dialog.
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(context),dataBindingConfig.getLayout(),null,true);
        //设置视图模型
        if(dataBindingConfig.getVmId()!=0 && dataBindingConfig.getViewModel()!=null){
            mBinding.setVariable(dataBindingConfig.getVmId(),dataBindingConfig.getViewModel());
        }
        SparseArray<Object> bindingParams=dataBindingConfig.getBindingParams();
        int paramCount=bindingParams.size();
        // Copies each variable id and value pair, so objects such as listeners and observables
        // that subclasses add reach the layout.
        for(int index=0;index<paramCount;index++){
            mBinding.setVariable(bindingParams.keyAt(index),bindingParams.valueAt(index));
        }
        setContentView(mBinding.getRoot());
        // initView runs after binding, so subclasses can fill observables the layout already
        // watches.
        initView();
        setWidthScale(widthScale());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //获取窗口
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.drawable.transpant);
    }
    /**
     * 设置对话框宽度占屏
     * @param ratio
     */
    protected void setWidthScale(float ratio) {
        DisplayMetrics dp = new DisplayMetrics();
        Window window = getWindow();
        window.getWindowManager().getDefaultDisplay().getMetrics(dp);
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity= Gravity.CENTER;
        // Edits the window's attribute object in place; for example, a 1080 px wide display at
        // ratio 0.8 gives (int)(1080*0.8) = 864 px.
        p.width = (int) (dp.widthPixels*ratio);
    }

    /**
     * 对话框宽度占屏宽的比率,默认为80%
     */
    protected float widthScale(){
        return 0.8f;
    }
}
