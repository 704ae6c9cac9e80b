/*
 * A ScrollView that stops intercepting a touch gesture once its summed horizontal movement exceeds
 * its summed vertical movement. Sideways drags then pass through to child views, while mostly
 * vertical drags still scroll this view through the normal ScrollView handling.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView{

    /**
     * Per-gesture totals of absolute movement on each axis, plus the last seen coordinates. They
     * are reset on each ACTION_DOWN.
     */
    private float xDistance, yDistance, xLast, yLast;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // This compares path lengths, not net displacement: x moves of +5 then -5 add 10.
                // The check repeats on every move, so interception resumes if y catches up.
                if(xDistance > yDistance){
                    return false;
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }


}
