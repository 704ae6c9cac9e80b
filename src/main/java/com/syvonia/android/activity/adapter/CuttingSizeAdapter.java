/*
 * Lists every SizeType as a preview box and tracks the chosen one, starting at size_1_1. Each
 * row's TextView is resized so its longer side fills 62dp, and the row gets the adapter as its
 * listener. A tap then reaches onChangeCanvasSize, which passes the type on, records it and
 * redraws all rows.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.databinding.LayoutSizeTypeItemBinding;
import com.syvonia.android.view.cuttingsize.SizeType;
import com.syvonia.android.view.cuttingsize.SizeTypeListener;

import java.util.Arrays;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;

public class CuttingSizeAdapter extends SingleTypeAdapter<SizeType> {

    private SizeType current = SizeType.size_1_1;

    private final SizeTypeListener listener;

    public CuttingSizeAdapter(Context context, SizeTypeListener listener) {
        super(context);
        this.listener = listener;
        data = Arrays.asList(SizeType.values());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.layout_size_type_item;
    }

    @Override
    protected void bindData(ViewDataBinding binding, SizeType item, int position) {

        LayoutSizeTypeItemBinding itemBinding = (LayoutSizeTypeItemBinding) binding;
        TextView textView = itemBinding.item;
        int maxWidth = SizeUtils.dp2px(62.0F);
        int maxHeight = SizeUtils.dp2px(62.0F);
        int width;
        int height;
        // Wide types keep the full width, tall types keep the full height, and equal sides give
        // the full square. For width 3 and height 4 the box is maxHeight tall and maxHeight / 4 *
        // 3 wide, truncated by the cast.
        if (item.width > item.height) {
            width = maxWidth;
            height = (int) (maxWidth / item.width * item.height);
        } else if (item.width < item.height) {
            height = maxHeight;
            width = (int) (maxHeight / item.height * item.width);
        } else {
            width = maxWidth;
            height = maxHeight;
        }
        // This cast fails unless the TextView sits directly in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        textView.setLayoutParams(layoutParams);
        binding.setVariable(BR.ratio, item);
        binding.setVariable(BR.listener, this);
        binding.setVariable(BR.selected, item == current);
    }

    public void onChangeCanvasSize(SizeType sizeType) {
        if (listener != null) {
            // The listener hears the new type before current changes, so during its callback the
            // old row is still the selected one here.
            listener.onNextSizeType(sizeType);
        }
        current = sizeType;
        notifyDataSetChanged();
    }
}
