/*
 * Shows every Colors value as one row and reports the tapped color. Each row's layout is bound to
 * its Colors item and to the adapter itself, so a tap can come back through onChangeColor, which
 * passes it on to the popup listener if one was given.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustColorListener;
import com.syvonia.android.bean.Colors;

import java.util.Arrays;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;

public class AdjustColorAdapter extends SingleTypeAdapter<Colors> {

    private OnPopupWindowAdjustColorListener listener;

    public AdjustColorAdapter(Context context, OnPopupWindowAdjustColorListener listener) {
        super(context);
        this.listener = listener;
        // The list is every enum value in declaration order, set once here and never replaced.
        data = Arrays.asList(Colors.values());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.layout_adjust_color_item;
    }

    @Override
    protected void bindData(ViewDataBinding binding, Colors item, int position) {
        binding.setVariable(BR.color, item);
        binding.setVariable(BR.listener, this);
    }

    public void onChangeColor(Colors colors) {
        if (listener != null){
            listener.onAdjustColor(colors);
        }
    }
}
