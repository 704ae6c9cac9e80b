/*
 * Builds a title bar by inflating a layout into itself, styling it from XML attributes (title
 * text, background colour, back icon, title colour) and adjusting status-bar padding through
 * SystemUtil. Tapping the back area finishes the hosting Activity and then notifies an optional
 * listener set through setUiTitleViewOnClick. The context must be an Activity, since the
 * constructor casts it both for status-bar setup and for finishing.
 */
package com.syvonia.android.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonia.android.R;
import com.syvonia.android.util.SystemUtil;

//普通的 顶部标题通用 带返回

public class UICenterTitleView extends LinearLayout {

    private TextView titleMain;
    private RelativeLayout blackView;
    private ImageView icon;
    UICenterTitleView.UICenterTitleViewOnClick uiTitleViewOnClick;

    public UICenterTitleView(Context context) {
        this(context, null);
    }

    public UICenterTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UICenterTitleView(final Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view passed as root, the layout is attached as children and inflate returns
        // this view, so the lookups below find those children.
        View mView = mInflater.inflate(R.layout.ui_center_title, this);
        //初始化沉浸式
        SystemUtil.initStatusBarPaddingView
                ((Activity) context, this);
        titleMain = mView.findViewById(R.id.title_main);
        blackView = mView.findViewById(R.id.black_view);
        icon = mView.findViewById(R.id.icon);
        TypedArray a = getContext().obtainStyledAttributes
                (attrs, R.styleable.UICenterTitleView);
        titleMain.setText(a.getString(2));
        int color = a.getColor(0, Color.WHITE);
        setBackgroundColor(color);
        // Only an exact white match switches to the white status-bar variant; this also happens
        // when the attribute is unset, because getColor falls back to white.
        if (color == Color.WHITE) {
            //白色 采用图标黑色
            SystemUtil.initStatusBarPaddingViewToWhite((Activity) context, this);
        }
        icon.setImageResource(a.getResourceId(1, R.mipmap.common_back_page_btn));
        titleMain.setTextColor(a.getColor(3, Color.WHITE));
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();
        blackView.setOnClickListener(view -> {
            ((Activity) context).finish();
            // The listener is optional, and finish runs before it either way, so the callback
            // fires on an Activity that is already finishing.
            if (uiTitleViewOnClick != null) {
                uiTitleViewOnClick.setBlackViewOnClick(view);
            }
        });
    }

    public void initMainTile(String text) {
        titleMain.setText(text);
    }


    public void setUiTitleViewOnClick
            (UICenterTitleView.UICenterTitleViewOnClick
                    uiTitleViewOnClick) {
        this.uiTitleViewOnClick = uiTitleViewOnClick;
    }

    public interface UICenterTitleViewOnClick {
        void setBlackViewOnClick(View view);

        void setNextStepOnClick(View view);
    }
}
