/*
 * Five-star display that inflates five image views and gives the first N a full-star background
 * and the rest an empty-star background. N comes from the EvaluateStarBar styleable at
 * construction, and EvaluateRatingBar can replace it later through setStarNum. Each update is
 * posted to the view's message queue, so it takes effect after the current call returns.
 */
package com.syvonia.android.view.evaluate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvonia.android.R;

public class EvaluateStarBar extends LinearLayout {


    public EvaluateStarBar(Context context) {
        super(context);
        InitEvaluateStarBar(context,null,0);
    }

    public EvaluateStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitEvaluateStarBar(context,attrs,0);
    }

    public EvaluateStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitEvaluateStarBar(context,attrs,defStyleAttr);
    }

    /**
     * Star slots from left to right, as assigned from view_1 to view_5; setStarNum fills them as a
     * run starting from view1.
     */
    ImageView view1;
    ImageView view2;
    ImageView view3;
    ImageView view4;
    ImageView view5;

    public void InitEvaluateStarBar(Context context,AttributeSet attrs,int defStyleAttr){
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.evaluate_star_bar, this);
        view1 = rootView.findViewById(R.id.view_1);
        view2 = rootView.findViewById(R.id.view_2);
        view3 = rootView.findViewById(R.id.view_3);
        view4 = rootView.findViewById(R.id.view_4);
        view5 = rootView.findViewById(R.id.view_5);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EvaluateStarBar, defStyleAttr, 0);
        // Index 0 of the styleable is the star count; with no attribute it defaults to 0.
        int numStar = a.getInteger(0, 0);
        a.recycle();

        // Uses the same path as later calls, so a count from XML and a count set in code are
        // handled the same way.
        setStarNum(numStar);
    }

    public void setStarNum(int numStar) {
        // Posted runnables run in the order they were posted, so the latest setStarNum call
        // decides the final look; e.g. the count set at construction is overridden when
        // EvaluateRatingBar calls this right afterwards.
        this.post(() -> {
            // Only 1 to 5 are handled; 0, negative values or values above 5 match no case and
            // leave every background as it was, e.g. the default of 0 keeps whatever the inflated
            // layout set.
            switch (numStar) {
                // Every case sets all five backgrounds, so going from 4 stars to 2 empties slots 3
                // and 4 instead of leaving them full.
                case 1: {
                    view1.setBackgroundResource(R.drawable.evaluate_star);
                    view2.setBackgroundResource(R.drawable.evaluate_null_star);
                    view3.setBackgroundResource(R.drawable.evaluate_null_star);
                    view4.setBackgroundResource(R.drawable.evaluate_null_star);
                    view5.setBackgroundResource(R.drawable.evaluate_null_star);
                }
                break;
                case 2: {
                    view1.setBackgroundResource(R.drawable.evaluate_star);
                    view2.setBackgroundResource(R.drawable.evaluate_star);
                    view3.setBackgroundResource(R.drawable.evaluate_null_star);
                    view4.setBackgroundResource(R.drawable.evaluate_null_star);
                    view5.setBackgroundResource(R.drawable.evaluate_null_star);
                }
                break;
                case 3: {
                    view1.setBackgroundResource(R.drawable.evaluate_star);
                    view2.setBackgroundResource(R.drawable.evaluate_star);
                    view3.setBackgroundResource(R.drawable.evaluate_star);
                    view4.setBackgroundResource(R.drawable.evaluate_null_star);
                    view5.setBackgroundResource(R.drawable.evaluate_null_star);
                }break;
                case 4: {
                    view1.setBackgroundResource(R.drawable.evaluate_star);
                    view2.setBackgroundResource(R.drawable.evaluate_star);
                    view3.setBackgroundResource(R.drawable.evaluate_star);
                    view4.setBackgroundResource(R.drawable.evaluate_star);
                    view5.setBackgroundResource(R.drawable.evaluate_null_star);
                }break;
                case 5: {
                    view1.setBackgroundResource(R.drawable.evaluate_star);
                    view2.setBackgroundResource(R.drawable.evaluate_star);
                    view3.setBackgroundResource(R.drawable.evaluate_star);
                    view4.setBackgroundResource(R.drawable.evaluate_star);
                    view5.setBackgroundResource(R.drawable.evaluate_star);
                }break;
            }

        });

    }



}
