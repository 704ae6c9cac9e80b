/*
 * Bottom popup for picking a blur level for a bitmap, plus a static helper that blurs a bitmap
 * into an ImageView asynchronously. The layout is bound to this popup as its listener, to the
 * source bitmap and to an observable holding the selected Blur, so it reflects the current choice.
 * onChangeBlur updates that observable and passes the choice on to the caller's listener.
 */
package com.syvonia.android.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hoko.blur.HokoBlur;
import com.hoko.blur.task.AsyncBlurTask;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustBlurListener;
import com.syvonia.android.bean.Blur;

import net.torvetor.framework.base.BasePopupWindow;

public class AdjustBlurDialog extends BasePopupWindow {

    /**
     * Starts as Blur.NONE, but the constructor replaces it with the given default.
     */
    private ObservableField<Blur> selected=new ObservableField<>(Blur.NONE);
    private OnPopupWindowAdjustBlurListener listener;

    public AdjustBlurDialog(Context context, Blur default_blur, Bitmap bitmapSrc,OnPopupWindowAdjustBlurListener listener) {
        super(context);
        this.selected.set(default_blur);
        this.listener=listener;
        // Not attached to a parent; the popup's setContentView hosts the root.
        ViewDataBinding Binding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.popup_adjust_blur,null,false);
        Binding.setVariable(BR.listener,this);
        Binding.setVariable(BR.bitmap,bitmapSrc);
        Binding.setVariable(BR.selected,this.selected);
        setContentView(Binding.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getDrawable(R.drawable.transpant));
        this.setAnimationStyle(R.style.PopupWindowBottomStyle);
    }

    /**
     * The layout receives this object as its listener, so its clicks can land here. The caller's
     * listener is called without a null check, so it must be non-null.
     */
    public void onChangeBlur(Blur blur){
        this.selected.set(blur);
        this.listener.onChangeBlur(blur);
    }

    /**
     * Runs a box blur with the given radius, sample factor 2.0 and upscaling on, and sets the
     * result on the ImageView when done. On failure nothing happens, so the view keeps its current
     * image.
     */
    public static void blurRadius(ImageView imageView, int radius, Bitmap bmpIcon){
        HokoBlur.with(imageView.getContext())
                .scheme(1004)
                .mode(HokoBlur.MODE_BOX)
                .radius(radius)
                .sampleFactor(2.0f)
                .forceCopy(false)
                .needUpscale(true)
                .asyncBlur(bmpIcon, new AsyncBlurTask.Callback() {
                    @Override
                    public void onBlurSuccess(Bitmap result) {
                        imageView.setImageBitmap(result);
                    }

                    @Override
                    public void onBlurFailed(Throwable error) {

                    }
                });
    }
}
