/*
 * Bar that shows progress by setting the width of an inner view to a fraction of the bar's own
 * width.
 */
package com.syvonia.android.view.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvonia.android.R;

public class EvaluateSeekBar extends LinearLayout {
    public EvaluateSeekBar(Context context) {
        super(context);
        InitEvaluateSeekBar(context,null,0);
    }

    public EvaluateSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitEvaluateSeekBar(context,attrs,0);
    }

    public EvaluateSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitEvaluateSeekBar(context,attrs,defStyleAttr);
    }

    /**
     * Inner fill view looked up in the inflated layout; setProgress only changes its width.
     */
    View pro_view;

    public void InitEvaluateSeekBar(Context context,AttributeSet attrs,int defStyleAttr){
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.evaluate_seek_bar, this);
        pro_view = rootView.findViewById(R.id.pro_view);


    }

    public void setProgress(float progress){
        // Posted so the update runs later on the UI thread, usually once the bar has been measured
        // and getWidth() is no longer 0. E.g. 0.3 on a 400 px bar gives 120 px. The width is
        // computed once and is not redone if the bar is resized later.
        this.post(() -> {
            ViewGroup.LayoutParams layoutParams = pro_view.getLayoutParams();
            layoutParams.width = (int)(getWidth() * progress);
            pro_view.setLayoutParams(layoutParams);
        });
    }

}
