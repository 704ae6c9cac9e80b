package net.torvetor.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.R;

/**
 * A data-binding dialog: the layout of initDataBindingConfig() is bound when the dialog is first
 * shown, initView() runs, then the width (widthScale of the screen width) is applied. The window
 * background is transparent, so only the layout's own shape shows; back and outside touches do
 * not close it.
 */
public abstract class BaseDialog extends Dialog {

    protected ViewDataBinding mBinding;

    /** The context the dialog was made with (usually the host activity). */
    protected final Context context;

    /** Share of the screen width; initView() may change it, it is applied after initView(). */
    protected float widthScale = widthScale();

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.FrameworkDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected abstract DataBindingConfig initDataBindingConfig();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingConfig config = initDataBindingConfig();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), config.getLayout(), null, false);
        if (config.getVmId() != 0) {
            mBinding.setVariable(config.getVmId(), config.getViewModel());
        }
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        setContentView(mBinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        setWidthScale(widthScale);
    }

    /** Sets the dialog width to ratio times the screen width. */
    protected void setWidthScale(float ratio) {
        widthScale = ratio;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * ratio);
        window.setAttributes(p);
    }

    /** Default share of the screen width: 80%. */
    protected float widthScale() {
        return 0.8f;
    }
}
