/*
 * Inflates a fixed close-style title layout into itself, applies white status-bar padding through
 * SystemUtil, and finishes the hosting Activity when the back area is tapped. The context must be
 * an Activity, because it is cast for both steps.
 */
package com.syvonia.android.view.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvonia.android.R;
import com.syvonia.android.util.SystemUtil;

//普通的 顶部标题,有 返回

public class UITitleRightCloseView extends LinearLayout {

    private RelativeLayout blackView;
    /**
     * Package-private, so classes in the same package can reach the icon view directly; this class
     * only looks it up.
     */
    ImageView icon;

    public UITitleRightCloseView(Context context) {
        this(context, null);
    }

    public UITitleRightCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITitleRightCloseView(final Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.ui_right_close_title, this);
        //初始化沉浸式
        SystemUtil.initStatusBarPaddingViewToWhite((Activity) context, this);
        blackView = mView.findViewById(R.id.black_view);
        icon = mView.findViewById(R.id.icon);
        // Unlike the other title views there is no listener hook here, so a tap only finishes the
        // Activity.
        blackView.setOnClickListener(view -> {
            ((Activity) context).finish();
        });
    }

}
