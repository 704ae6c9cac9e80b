/*
 * A relative layout whose interception of child touch events is switched by a flag. While the flag
 * is set it takes every gesture from its children; otherwise events pass through normally.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import net.torvetor.framework.utils.Logger;

public class TouchLayout extends RelativeLayout {

    private boolean intercept = false;

    public TouchLayout(Context context) {
        super(context);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true hands the rest of the gesture to this layout's own onTouchEvent.
        return intercept;
    }

    /**
     * Takes effect from the next event checked for interception.
     */
    public void setIntercept(boolean intercept) {
        Logger.e("intercept = " + intercept);
        this.intercept = intercept;
    }
}
