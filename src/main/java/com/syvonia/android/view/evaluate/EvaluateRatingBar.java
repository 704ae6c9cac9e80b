/*
 * Composite rating row that inflates a seek bar and a star bar, reads a star count, a maximum and
 * a progress value from the EvaluateRatingBar styleable, and passes them to the two children
 * during construction.
 */
package com.syvonia.android.view.evaluate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.syvonia.android.R;

public class EvaluateRatingBar extends LinearLayout {

     EvaluateSeekBar seekBar;
     EvaluateStarBar starBar;

    public EvaluateRatingBar(Context context) {
        super(context);
        InItEvaluateRatingBar(context,null,0);
    }

    public EvaluateRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        InItEvaluateRatingBar(context,attrs,0);
    }

    public EvaluateRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InItEvaluateRatingBar(context, attrs, defStyleAttr);
    }

    public void InItEvaluateRatingBar(Context context,AttributeSet attrs,int defStyleAttr){
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.evaluate_rating_bar, this);
        seekBar = rootView.findViewById(R.id.view_6);
        starBar = rootView.findViewById(R.id.view_7);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EvaluateRatingBar, defStyleAttr, 0);
        // Attributes are read by index in the styleable array: index 2 is the star count (default
        // 0), index 0 the maximum (default 100) and index 1 the progress (default 0).
        int numStar = a.getInteger(2, 0);
        int max = a.getInteger(0, 100);
        int progress = a.getInteger(1, 0);
        a.recycle();
        starBar.setStarNum(numStar);
        // Progress becomes a fraction, e.g. 30 of 100 gives 0.3; the float cast avoids integer
        // division, which would give 0 for any progress below the maximum.
        seekBar.setProgress((float)progress/max);

    }
}
