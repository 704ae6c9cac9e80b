/*
 * Builds a title bar with a title, a back button and a "next step" text button, inflated into
 * itself and filled from XML attributes. Back finishes the hosting Activity and then notifies the
 * optional listener, while next-step clicks are throttled and go only to the listener. The
 * listener can be set or replaced at any time, because each click reads the field when it fires.
 */
package com.syvonia.android.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.util.StringUtil;

import java.util.concurrent.TimeUnit;

//普通的 顶部标题通用 带返回

public class UITitleView extends LinearLayout {

    private TextView titleMain;
    private ImageButton blackView;
    private TextView next_step_text;
    UITitleView.UITitleViewOnClick uiTitleViewOnClick;

    public UITitleView(Context context) {
        this(context, null);
    }

    public UITitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITitleView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.ui_title_view, this);
        titleMain = mView.findViewById(R.id.title_main);
        next_step_text = mView.findViewById(R.id.next_step_text);
        blackView = mView.findViewById(R.id.black_view);
        TypedArray a = getContext().obtainStyledAttributes
                (attrs, R.styleable.UITitleView);
        titleMain.setText(a.getString(1));
        String next_step = a.getString(0);
        // Falls back to the built-in label when the attribute is missing or StringUtil.isString
        // rejects it.
        next_step_text.setText(StringUtil.isString(next_step) ? next_step : "下一步");
        a.recycle();
        blackView.setOnClickListener(view -> {
            ((Activity) context).finish();
            if (uiTitleViewOnClick != null) {
                uiTitleViewOnClick.setBlackViewOnClick(view);
            }
        });
        // throttleFirst passes the first click and drops any others within the next 300 ms, e.g.
        // taps at 0, 150 and 320 ms deliver only those at 0 and 320.
        RxView.clicks(next_step_text).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    if (uiTitleViewOnClick != null) {
                        // The callback receives the next-step text view itself as the clicked
                        // view.
                        uiTitleViewOnClick.setNextStepOnClick(next_step_text);
                    }
                });
    }

    public void initMainTile(String text) {
        titleMain.setText(text);
    }


    public void setUiTitleViewOnClick(UITitleView.UITitleViewOnClick uiTitleViewOnClick) {
        this.uiTitleViewOnClick = uiTitleViewOnClick;
    }

    public interface UITitleViewOnClick {
        void setBlackViewOnClick(View view);

        void setNextStepOnClick(View view);
    }
}
