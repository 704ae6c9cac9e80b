package com.syvonia.android.view.evaluate.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The rolling list of users' reviews: it only scrolls by itself (EvaluateLayout keeps it
 * scrolling), so touches pass through and cannot stop it.
 */
public class RewardRecyclerView extends RecyclerView {

    public RewardRecyclerView(Context context) {
        super(context);
    }

    public RewardRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
