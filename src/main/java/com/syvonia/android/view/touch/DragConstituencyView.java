/*
 * Inflates an edit frame with a delete button and three corner handles, and turns one-finger
 * gestures on it into a drag, a corner resize or a delete request. On ACTION_DOWN the touched
 * button is found by hit-testing in screen coordinates. Each ACTION_MOVE then applies the
 * raw-coordinate delta either as a translation or as a position-and-size change of the inner
 * frame, clamped by the min and max fields. ACTION_UP reports a delete to the listener only for a
 * tap that began on the delete button while editable and did not shift the view. As an
 * ObservableOnSubscribe it emits itself to each subscriber.
 */
package com.syvonia.android.view.touch;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvonia.android.R;
import com.syvonia.android.util.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 编辑焦点选中外观布局：可拖动、删除、从三个角缩放
 */

public class DragConstituencyView extends LinearLayout implements ObservableOnSubscribe<DragConstituencyView>, TouchView {

    /**
     * Which part of the frame the current gesture started on; drag means none of the four buttons.
     */
    enum ActionState {delete, drag, control_lt, control_lb, control_rb}

    /**
     * Gets setNoticeVideoView on every event while not editable and onDelete after a delete tap;
     * it is called without a null check, so it must be set before such touches arrive.
     */
    private TouchViewOnTouchListener videoViewObservable;//通知父view操作
    private View editState;
    private ImageView delete_view, control_lt, control_lb, control_rb;
    /**
     * Pixel bounds for each side of the inner frame; both are overwritten after layout and on
     * every measure, so these starting values only hold until then.
     */
    private int min = 100, max = 500;
    boolean isEditable = true;
    ActionState actionState = ActionState.drag;
    private float lastTouchRawX;
    private float lastTouchRawY;
    /**
     * Translation after the previous event, used to tell whether the latest move actually shifted
     * the view.
     */
    private float lastTranslationX, lastTranslationY;
    private boolean isViewMoved;
    /**
     * Editability at ACTION_DOWN, so the delete check on ACTION_UP uses the state the gesture
     * began in.
     */
    private boolean isEditableOnDown;

    public DragConstituencyView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DragConstituencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DragConstituencyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.drag_constituency_view, this);

        editState = view.findViewById(R.id.edit_state);
        delete_view = view.findViewById(R.id.delete_view);
        control_lt = view.findViewById(R.id.control_lt);
        control_lb = view.findViewById(R.id.control_lb);
        control_rb = view.findViewById(R.id.control_rb);

        // Runs after layout, once the delete button has a width: a 40 px button gives min = 52.
        post(() -> min=(int) (delete_view.getWidth() * 1.3F));

        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewParent viewParent = getParent();

        if (viewParent != null) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            // Caps each side at the parent's shorter side minus the delete button's width, e.g. a
            // 1080×720 parent with a 40 px button gives 680.
            max = Math.min(viewGroup.getWidth(), viewGroup.getHeight()) - delete_view.getWidth();
        }
    }

    /**
     * Clamps each side on its own into [min, max] and writes it to the inner frame's
     * RelativeLayout params. The lower bound is tested first, so min wins if max falls below it.
     * With min 52 and max 680, (30, 700) becomes 52 wide and 680 high.
     */
    private void setViewSize(float width, float height) {
        int h, w;
        if (height < min) {
            h = min;
        } else if (height > max) {
            h = max;
        } else {
            h = (int) height;
        }

        if (width < min) {
            w = min;
        } else if (width > max) {
            w = max;
        } else {
            w = (int) width;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editState.getLayoutParams();
        lp.width = w;
        lp.height = h;
        editState.setLayoutParams(lp);
    }

    /**
     * Range tests used before resizes that also move the view, so the position changes only when
     * the new side is in range.
     */
    private boolean isViewSizeW(float width) {
        return width >= min && width <= max;
    }

    private boolean isViewSizeH(float height) {
        return height >= min && height <= max;
    }

    /**
     * Sets the frame size with no min or max clamping.
     */
    public void setViewUnLimitSize(float width, float height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editState.getLayoutParams();
        lp.width = (int) width;
        lp.height = (int) height;
        editState.setLayoutParams(lp);
    }

    /**
     * Left edge offset by half of control_lt's width; getViewY does the same vertically.
     */
    public int getViewX() {
        return (int) (getX() + (control_lt.getWidth() / 2));
    }

    public int getViewY() {
        return (int) (getY() + (control_lt.getHeight() / 2));
    }

    /**
     * Size of the inner frame, not of this whole view.
     */
    public int getViewW() {
        return editState.getWidth();
    }

    public int getViewH() {
        return editState.getHeight();
    }

    @Override
    public void setEditable(boolean editable) {
        isEditable = editable;
        // Stays clickable either way; initView then shows or hides the delete button and handles
        // to match.
        this.setClickable(true);

        initView();

    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    private void initView() {
        if (isEditable) {
            delete_view.setVisibility(VISIBLE);
            control_lt.setVisibility(VISIBLE);
            control_lb.setVisibility(VISIBLE);
            control_rb.setVisibility(VISIBLE);
        } else {
            delete_view.setVisibility(INVISIBLE);
            control_lt.setVisibility(INVISIBLE);
            control_lb.setVisibility(INVISIBLE);
            control_rb.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float nowX = event.getRawX();
        float nowY = event.getRawY();

        // Read before the listener is called, so nothing that call changes can turn this gesture
        // into a delete.
        boolean wasEditable = isEditable;
        if (!isEditable) {
            videoViewObservable.setNoticeVideoView(this);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionState = JudgeStatus(nowX, nowY);
                if (actionState.equals(ActionState.drag)) {
                    lastTouchRawX = nowX;
                    lastTouchRawY = nowY;
                }
                isViewMoved = false;
                isEditableOnDown = wasEditable;

                break;
            case MotionEvent.ACTION_MOVE:
                boolean wasViewMoved = isViewMoved;
                isViewMoved = true;

                // Deltas are truncated to whole pixels and the stored position advances by the
                // same whole amount, so fractions carry over. Going from 100.0 to 103.7 gives a
                // delta of 3 and stores 103.0; a next event at 104.4 then gives a delta of 1.
                int deltaX = (int) (nowX - lastTouchRawX);
                int deltaY = (int) (nowY - lastTouchRawY);
                nowX = lastTouchRawX + deltaX;
                nowY = lastTouchRawY + deltaY;

                switch (actionState) {
                    case drag:
                        setTranslationX(getTranslationX() + deltaX);
                        setTranslationY(getTranslationY() + deltaY);
                        break;

                    // control_lt moves the left and top edges only when both new sides are in
                    // range, shifting the view by the delta and shrinking it by the same amount so
                    // the right and bottom edges stay put. A delta of (-10, -5) moves it 10 left
                    // and 5 up and adds 10 to the width and 5 to the height.
                    case control_lt:
                        if (isViewSizeH(getViewH() - deltaY) && isViewSizeW(getViewW() - deltaX)) {
                            setX(getX() + deltaX);
                            setY(getY() + deltaY);
                            setViewSize(getViewW() - deltaX, getViewH() - deltaY);
                        }
                        break;

                    // control_lb moves the left edge only when the new width is in range, and
                    // moves the bottom edge with the new height clamped by setViewSize.
                    case control_lb:
                        if (isViewSizeW(getViewW() - deltaX)) {
                            setX(getX() + deltaX);
                            setViewSize(getViewW() - deltaX, getViewH() + deltaY);
                        }
                        break;

                    // A move starting on the delete button moves the top edge only when the new
                    // height is in range, and moves the right edge with the new width clamped by
                    // setViewSize.
                    case delete:
                        if (isViewSizeH(getViewH() - deltaY)) {
                            setY(getY() + deltaY);
                            setViewSize(getViewW() + deltaX, getViewH() - deltaY);
                        }
                        break;

                    // control_rb moves only the right and bottom edges, so the position stays and
                    // only the clamped size changes.
                    case control_rb:
                        setViewSize(getViewW() + deltaX, getViewH() + deltaY);
                        break;
                }

                // A move that left the translation unchanged does not count as moving the view, so
                // a tap on delete with slight jitter still deletes; a control_rb resize never
                // changes the translation.
                if (lastTranslationX == getTranslationX() && lastTranslationY == getTranslationY()) {
                    isViewMoved = wasViewMoved;
                }

                break;
            case MotionEvent.ACTION_UP:
                //点击删除按钮，执行删除操作
                if (isEditableOnDown && !isViewMoved && actionState.equals(ActionState.delete)) {
                    // Fires only for a gesture that began on the delete button while editable and
                    // never shifted the view.
                    videoViewObservable.onDelete(this);
                }
                actionState = ActionState.drag;
                isViewMoved = false;
                break;
            default:
                break;
        }

        // Stored after every event, including down, so the first move is measured from the
        // touch-down point.
        lastTouchRawX = nowX;
        lastTouchRawY = nowY;
        lastTranslationX = getTranslationX();
        lastTranslationY = getTranslationY();

        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public void subscribe(ObservableEmitter<DragConstituencyView> emitter) throws Exception {
        // Emits this view once per subscription without completing.
        emitter.onNext(this);
    }

    public void setVideoViewObservable(TouchViewOnTouchListener videoViewObservable) {
        this.videoViewObservable = videoViewObservable;
    }

    /**
     * Tests a point in screen coordinates, matching getRawX and getRawY, against the view's
     * on-screen bounds.
     */
    private boolean isRange(View view, float rawX, float rawY) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];         //获取相对于屏幕左上角的x坐标值
        int y = location[1];         //获取相对于屏幕左上角的y坐标值

        return new RectF(x, y, x + view.getWidth(), y + view.getHeight()).contains(rawX, rawY);
    }

    /**
     * Tests control_rb, control_lb, control_lt and then the delete button; the first hit wins, and
     * a touch on none of them is a drag.
     */
    private ActionState JudgeStatus(float rawX, float rawY) {

        if (isRange(control_rb, rawX, rawY)) {
            LogUtil.LogAlways("ActionState", ActionState.control_rb);

            return ActionState.control_rb;
        }

        if (isRange(control_lb, rawX, rawY)) {
            LogUtil.LogAlways("ActionState", ActionState.control_lb);
            return ActionState.control_lb;
        }

        if (isRange(control_lt, rawX, rawY)) {
            LogUtil.LogAlways("ActionState", ActionState.control_lt);
            return ActionState.control_lt;
        }

        if (isRange(delete_view, rawX, rawY)) {
            LogUtil.LogAlways("ActionState", ActionState.delete);
            return ActionState.delete;
        }

        LogUtil.LogAlways("ActionState", ActionState.drag);
        return ActionState.drag;
    }

    @Override
    public boolean canOperable() {
        return false;
    }

    @Override
    public void setOperable(boolean canOperable) {

    }

    @Override
    public View getView() {
        return this;
    }
}
