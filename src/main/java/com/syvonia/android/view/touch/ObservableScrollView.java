/*
 * Replaces the horizontal scroll view's touch handling with direct finger-following: each move
 * scrolls by the raw horizontal delta. If a listener is set, it receives the scroll offset at the
 * start, on each move and at the end of a gesture. The base onTouchEvent is never called, so
 * nothing here starts a fling.
 */
package com.syvonia.android.view.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {

    /**
     * Optional; every callback is skipped while it is null.
     */
    private ScrollViewListener scrollViewListener = null;
    boolean isMove=false;
    private float lastTouchRawX;

    private long delayMillis = 100;

    private long lastScrollUpdate = -1;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float nowX = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove=true;
                lastTouchRawX = nowX;
                if(scrollViewListener != null){
                    scrollViewListener.onScrollStart(this,getScrollX());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isMove=true;

                // Truncated to whole pixels, with the fraction carried to the next event because
                // the stored position advances by the whole delta only.
                int deltaX = (int) (nowX - lastTouchRawX);
                nowX = lastTouchRawX + deltaX;

                // A finger moving right by 20 px lowers the scroll offset by 20, so the content
                // follows the finger.
                setScrollX(getScrollX()-deltaX);
                if(scrollViewListener != null){
                    scrollViewListener.onScrollChanged(this,getScrollX());
                }

                break;
            case MotionEvent.ACTION_UP:
                isMove=false;

                if(scrollViewListener != null){
                    scrollViewListener.onScrollEnd(this,getScrollX());
                }

                break;
            // ACTION_CANCEL lands here, so a cancelled gesture gets no onScrollEnd.
            default:
                break;
        }

        lastTouchRawX = nowX;
        // Consumes every event so the whole gesture keeps coming here.
        return true;
    }

    /**
     * The int passed to each callback is getScrollX() at that event.
     */
    public interface ScrollViewListener {

        void onScrollStart(ObservableScrollView scrollView, int l);

        void onScrollChanged(ObservableScrollView scrollView, int l);

        void onScrollEnd(ObservableScrollView scrollView, int l);
    }
}
