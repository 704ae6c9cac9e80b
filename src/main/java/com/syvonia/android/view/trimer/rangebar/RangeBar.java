/*
 * Draws a horizontal bar with two draggable circular thumbs that select a range of tick indices,
 * and reports each change of that range. Indices map linearly to x positions between the
 * thumb-radius insets, computed in onSizeChanged. The thumbs and line only exist after the first
 * size change, so every drawing, touch and placement path checks for them first. While dragging, a
 * thumb follows the finger freely and its index follows the nearest tick. On release, the thumb
 * snaps back onto its tick. All index changes pass through one clamping setter, which keeps 0 <=
 * left < right <= max.
 */
package com.syvonia.android.view.trimer.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar with two thumbs that pick a range of tick indices. setTickCount(count) gives the
 * indices 0 to count; the right thumb always stays at least one index right of the left one. The
 * listener hears every index change, while dragging as well as from reset and change.
 */
public class RangeBar extends View {

    /**
     * Default size in dp, used by onMeasure unless the parent's measure spec dictates otherwise.
     */
    private static final float DEFAULT_WIDTH_DP = 250;
    private static final float DEFAULT_HEIGHT_DP = 40;
    private static final float BAR_WEIGHT_DP = 2;
    private static final float CONNECTING_LINE_WEIGHT_DP = 4;
    private static final float THUMB_RADIUS_DP = 10;
    private static final int BAR_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF3D7BF7;
    private static final int THUMB_PRESSED_COLOR = 0xFF1F4FB8;

    /**
     * The last index; the first is always 0.
     */
    private int mMaxIndex = 1;
    /**
     * Kept within 0..mMaxIndex-1 by setThumbIndices.
     */
    private int mLeftIndex = 0;
    /**
     * Kept within mLeftIndex+1..mMaxIndex by setThumbIndices.
     */
    private int mRightIndex = 1;

    /**
     * Bar ends and centre line in pixels, set in onSizeChanged; xOf and indexOf map between these
     * and indices.
     */
    private float mBarLeft;
    private float mBarRight;
    private float mBarY;
    private final Paint mBarPaint;
    /**
     * Null until the first onSizeChanged; mLeftThumb == null is the test for "not laid out yet".
     */
    private ConnectingLine mConnectingLine;
    private Thumb mLeftThumb;
    private Thumb mRightThumb;

    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarPaint = new Paint();
        mBarPaint.setColor(BAR_COLOR);
        mBarPaint.setStrokeWidth(dp(BAR_WEIGHT_DP));
        mBarPaint.setAntiAlias(true);
    }

    /**
     * Sets the indices to 0..tickCount (at least 0..1) and selects all of them, without telling the
     * listener.
     */
    public void setTickCount(int tickCount) {
        // A count of 0 or less becomes 1, so there are always two indices and xOf never divides by
        // zero.
        mMaxIndex = Math.max(1, tickCount);
        mLeftIndex = 0;
        mRightIndex = mMaxIndex;
        // Does nothing before layout; onSizeChanged places the thumbs later from these indices.
        placeThumbs();
        invalidate();
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    /**
     * Selects the whole bar again.
     */
    public void reset() {
        setThumbIndices(0, mMaxIndex);
    }

    /**
     * Moves the thumbs to the given indices, clamped to the bar and kept at least one apart.
     */
    public void change(int leftIndex, int rightIndex) {
        setThumbIndices(leftIndex, rightIndex);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private void setThumbIndices(int leftIndex, int rightIndex) {
        // Left is capped one short of the end to leave room for the right thumb. For example,
        // change(10, 10) with max 10 gives left 9 and right 10, and change(5, 3) gives left 5 and
        // right 6.
        int left = clamp(leftIndex, 0, mMaxIndex - 1);
        int right = clamp(rightIndex, left + 1, mMaxIndex);
        // Compared before the fields are overwritten, so the listener fires only when an index
        // really moved.
        boolean changed = left != mLeftIndex || right != mRightIndex;
        mLeftIndex = left;
        mRightIndex = right;
        // During a drag this snaps the thumb to its tick, and onTouchEvent then moves it back
        // under the finger.
        placeThumbs();
        invalidate();
        if (changed && mListener != null) {
            mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(DEFAULT_WIDTH_DP), widthMeasureSpec),
                resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = dp(THUMB_RADIUS_DP);
        // Insets the bar by the thumb radius so the end thumbs are drawn whole.
        mBarLeft = getPaddingLeft() + radius;
        // At least 1px wide, so indexOf never divides by zero on a tiny view.
        mBarRight = Math.max(mBarLeft + 1, w - getPaddingRight() - radius);
        mBarY = h / 2f;
        // Recreated on each size change because the centre y is fixed in the constructors; pressed
        // state is lost, and placeThumbs restores positions from the indices.
        mConnectingLine = new ConnectingLine(getContext(), mBarY, CONNECTING_LINE_WEIGHT_DP, SELECTED_COLOR);
        mLeftThumb = new Thumb(getContext(), mBarY, THUMB_RADIUS_DP, SELECTED_COLOR, THUMB_PRESSED_COLOR);
        mRightThumb = new Thumb(getContext(), mBarY, THUMB_RADIUS_DP, SELECTED_COLOR, THUMB_PRESSED_COLOR);
        placeThumbs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLeftThumb == null) {
            return;
        }
        canvas.drawLine(mBarLeft, mBarY, mBarRight, mBarY, mBarPaint);
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches fall through while disabled or before layout.
        if (!isEnabled() || mLeftThumb == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Thumb thumb = nearestThumbInZone(x, event.getY());
                if (thumb == null) {
                    // Not claiming ACTION_DOWN means this view gets no further events of that
                    // gesture.
                    return false;
                }
                thumb.press();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // The pressed thumb follows the finger between the bar's end and one index short
                // of the other thumb; its index follows the nearest tick.
                if (mLeftThumb.isPressed()) {
                    // With bar 0..1000, max 10 and right index 6, the left thumb stops at x 500. A
                    // finger at 340 gives index round(3.4) = 3.
                    float thumbX = Math.max(mBarLeft, Math.min(x, xOf(mRightIndex - 1)));
                    setThumbIndices(indexOf(thumbX), mRightIndex);
                    // Set after setThumbIndices so the thumb tracks the finger, not the snapped
                    // tick.
                    mLeftThumb.setX(thumbX);
                } else if (mRightThumb.isPressed()) {
                    // Mirror of the left case: stops one tick right of the left thumb and no
                    // further than the bar's end.
                    float thumbX = Math.min(mBarRight, Math.max(x, xOf(mLeftIndex + 1)));
                    setThumbIndices(mLeftIndex, indexOf(thumbX));
                    mRightThumb.setX(thumbX);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both are released, since only one can be pressed at a time.
                mLeftThumb.release();
                mRightThumb.release();
                // Snaps the released thumb onto its tick.
                placeThumbs();
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * The thumb whose touch zone holds the point; where both do, the one nearer in x.
     */
    private Thumb nearestThumbInZone(float x, float y) {
        boolean left = mLeftThumb.isInTargetZone(x, y);
        boolean right = mRightThumb.isInTargetZone(x, y);
        if (left && right) {
            // The <= gives the left thumb a tie, e.g. when both thumbs sit on the same spot.
            return Math.abs(x - mLeftThumb.getX()) <= Math.abs(x - mRightThumb.getX()) ? mLeftThumb : mRightThumb;
        }
        return left ? mLeftThumb : right ? mRightThumb : null;
    }

    private void placeThumbs() {
        if (mLeftThumb == null) {
            return;
        }
        mLeftThumb.setX(xOf(mLeftIndex));
        mRightThumb.setX(xOf(mRightIndex));
    }

    private float xOf(int index) {
        // Linear map with float arithmetic. With bar 30..330 and max 10, index 4 gives 30 + 300 *
        // 4 / 10 = 150.
        return mBarLeft + (mBarRight - mBarLeft) * index / mMaxIndex;
    }

    private int indexOf(float x) {
        // Inverse of xOf, rounded to the nearest tick. With bar 30..330 and max 10, x 165 gives
        // round(4.5) = 5. Points off the bar clamp to 0 or max.
        return clamp(Math.round((x - mBarLeft) / (mBarRight - mBarLeft) * mMaxIndex), 0, mMaxIndex);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
