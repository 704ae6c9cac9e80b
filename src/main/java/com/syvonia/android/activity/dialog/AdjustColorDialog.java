/*
 * Full-width bottom popup for picking a colour. Its layout is bound to an AdjustColorAdapter,
 * which gets the caller's listener directly, and to this popup as the layout's listener. The
 * height wraps the content, and the popup uses the bottom slide animation style.
 */
package com.syvonia.android.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.AdjustColorAdapter;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustColorListener;

import net.torvetor.framework.base.BasePopupWindow;

public class AdjustColorDialog extends BasePopupWindow {

    private OnPopupWindowAdjustColorListener listener;

    public AdjustColorDialog(Context context, OnPopupWindowAdjustColorListener listener){
        super(context);
        this.listener=listener;
        ViewDataBinding dataBinding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.popup_adjust_color,null,false);
        // The adapter, not this class, reports picks to the listener; the field here only keeps a
        // reference to it.
        dataBinding.setVariable(BR.adapter,new AdjustColorAdapter(context,listener));
        dataBinding.setVariable(BR.listener,this);
        setContentView(dataBinding.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getDrawable(R.drawable.transpant));
        this.setAnimationStyle(R.style.PopupWindowBottomStyle);
    }
}
