/*
 * Lists every CanvasSize as a preview box shaped to its aspect ratio and tracks one selected size.
 * bindData sizes each row's TextView to fit a 62dp square and binds whether that row is the
 * current size. The row gets the adapter as its listener, and onChangeCanvasSize reports the
 * choice, records it and redraws every row.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustRatioListener;
import com.syvonia.android.bean.CanvasSize;
import com.syvonia.android.databinding.LayoutAdjustRatioItemBinding;

import java.util.Arrays;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;

public class AdjustRatioAdapter extends SingleTypeAdapter<CanvasSize> {

    /**
     * Starts at DEFAULT so one row is highlighted before any tap; bindData compares it by
     * identity.
     */
    private CanvasSize current = CanvasSize.DEFAULT;

    private OnPopupWindowAdjustRatioListener listener;

    public AdjustRatioAdapter(Context context, OnPopupWindowAdjustRatioListener listener) {
        super(context);
        this.listener = listener;
        data = Arrays.asList(CanvasSize.values());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.layout_adjust_ratio_item;
    }

    @Override
    protected void bindData(ViewDataBinding binding, CanvasSize item, int position) {
        LayoutAdjustRatioItemBinding itemBinding = (LayoutAdjustRatioItemBinding) binding;
        TextView textView = itemBinding.item;
        int maxWidth = SizeUtils.dp2px(62.0F);
        int maxHeight = SizeUtils.dp2px(62.0F);
        int width;
        int height;
        // The longer side takes the full 62dp and the other is scaled down: a 2:1 size gets width
        // maxWidth and height maxWidth / 2 * 1. The division runs before the multiplication, and
        // the cast truncates.
        if (item.getWidthRatio() > item.getHeightRatio()) {
            width = maxWidth;
            height = (int) (maxWidth / item.getWidthRatio() * item.getHeightRatio());
        } else if (item.getWidthRatio() < item.getHeightRatio()) {
            height = maxHeight;
            width = (int) (maxHeight / item.getHeightRatio() * item.getWidthRatio());
        } else {
            width = maxWidth;
            height = maxHeight;
        }
        // The cast needs the TextView's parent in the item layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        textView.setLayoutParams(layoutParams);
        binding.setVariable(BR.ratio, item);
        binding.setVariable(BR.listener, this);
        binding.setVariable(BR.selected, item == current);
    }

    public void onChangeCanvasSize(CanvasSize canvasSize){
        if (listener != null){
            listener.onChangeRatio(canvasSize);
        }
        current = canvasSize;
        // A full refresh lets both the old and the new selected row rebind their selected flag.
        notifyDataSetChanged();
    }
}
