/*
 * A horizontal speed selector for video playback: four labels mark the stops for 0.5X, 2X, 3X and
 * 4X, and a thumb image is dragged between them by moving its translationX. The constructor
 * inflates the layout into this view and wires a touch listener to the thumb. During a drag the
 * thumb follows the finger within the label range, and on release it snaps to the nearest label
 * and updates speedIndex. Each measure pass posts setSpeedIndex so the thumb is re-placed once
 * label widths are known.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonia.android.R;

/**视频播放时，控制播放速度的 控件。直接拖动 可调节视频播放速度 <br/>
 *  用 {@link #setSpeedIndex(SpeedIndex speedIndex)}设置当前的速度
 *  {@link #progress_1 progress_1}  速度0.5X<br/>
 *  {@link #progress_2 progress_2}  速度2X<br/>
 *  {@link #progress_3 progress_3}  速度3X<br/>
 *  {@link #progress_4 progress_4}  速度4X<br/>
 * */
public class SpeedSeeBar extends LinearLayout{

    private TextView progress_1,progress_2,progress_3,progress_4;
    private ImageView thumbView;
    /**
     * The selected stop, shared by the touch listener, setSpeedIndex and getIndex; it starts at
     * index_2.
     */
    SpeedIndex speedIndex ;

    public SpeedSeeBar(Context context) {
        this(context,null);
    }

    public SpeedSeeBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SpeedSeeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.speedIndex=SpeedIndex.index_2;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children here, so initView can find
        // the labels and the thumb by id.
        initView(inflater.inflate(R.layout.speed_seebar_view,this));
    }

    /**速度 分段枚举 <br/>
     * {@link #index_1}  速度0.5X<br/>
     * {@link #index_2}  速度2X<br/>
     * {@link #index_3}  速度3X<br/>
     * {@link #index_4}  速度4X<br/>
     * */
    public enum SpeedIndex{
        index_1(0.5F),index_2(2),index_3(3),index_4(4);
        float speed;
        SpeedIndex(float speed){
            this.speed=speed;
        }
        public float getSpeed(){
            return speed;
        }
    }

    /**
     * The label's horizontal center in parent coordinates, e.g. left 20 and width 60 give 50; it
     * is 0 until layout has run.
     */
    public int getProgress_1coordinate(){
        return progress_1.getLeft()+progress_1.getWidth()/2;
    }

    public int getProgress_2coordinate(){
        return progress_2.getLeft()+progress_2.getWidth()/2;
    }

    public int getProgress_3coordinate(){
        return progress_3.getLeft()+progress_3.getWidth()/2;
    }

    public int getProgress_4coordinate(){
        return progress_4.getLeft()+progress_4.getWidth()/2;
    }



    public void initView(View view){
        progress_1=view.findViewById(R.id.progress_1);
        progress_2=view.findViewById(R.id.progress_2);
        progress_3=view.findViewById(R.id.progress_3);
        progress_4=view.findViewById(R.id.progress_4);
        thumbView=view.findViewById(R.id.thumb_view);
        thumbView.setOnTouchListener(new ViewTouchListener());
    }

    /**获取当前的 速度分段。<br/>
     * */
    public SpeedIndex getIndex(){
       return speedIndex;
    }


    public class ViewTouchListener implements OnTouchListener {

        /**
         * Holds the raw X of the previous event, so each MOVE shifts the thumb by only the
         * distance since the last event.
         */
        private float lastTouchRawX;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            float rawx = motionEvent.getRawX();

            if (action == MotionEvent.ACTION_DOWN) {
                lastTouchRawX=rawx;
            }


            if (action == MotionEvent.ACTION_MOVE) {
                float diffX = rawx - lastTouchRawX;
                // The move is applied only while the thumb's left edge stays right of progress_1's
                // left and its right edge stays left of progress_4's right; a step that would
                // cross either bound is dropped whole.
                if (view.getTranslationX() + diffX > progress_1.getLeft() && view.getTranslationX() + diffX + view.getWidth() < progress_4.getLeft() + progress_4.getWidth()) {
                    view.setTranslationX(view.getTranslationX() + diffX);
                }
            }


            if (action == MotionEvent.ACTION_UP) {
                // Uses the thumb's center to pick a stop. With centers 50, 150, 250 and 350, a
                // center of 120 falls between 50 and 150; the midpoint 100 is below 120, so it
                // snaps to index_2 at 150 minus half the thumb width.
                float currentPoint = view.getTranslationX()+view.getWidth()/2;
                if (currentPoint > getProgress_1coordinate() && currentPoint < getProgress_2coordinate()) {
                    if ((getProgress_1coordinate()+getProgress_2coordinate())/2 > currentPoint){
                        speedIndex=SpeedIndex.index_1;
                        view.setTranslationX(getProgress_1coordinate() - view.getWidth()/2);
                    }else{
                        speedIndex=SpeedIndex.index_2;
                        view.setTranslationX(getProgress_2coordinate()-view.getWidth()/2);
                    }
                }else if (currentPoint > getProgress_2coordinate() && currentPoint < getProgress_3coordinate()) {
                    if ((getProgress_2coordinate()+getProgress_3coordinate())/2 > currentPoint){
                        speedIndex=SpeedIndex.index_2;
                        view.setTranslationX(getProgress_2coordinate() - view.getWidth()/2);
                    }else{
                        speedIndex=SpeedIndex.index_3;
                        view.setTranslationX(getProgress_3coordinate()-view.getWidth()/2);
                    }
                }else if (currentPoint > getProgress_3coordinate() && currentPoint < getProgress_4coordinate()) {
                    if ((getProgress_3coordinate()+getProgress_4coordinate())/2 > currentPoint){
                        speedIndex=SpeedIndex.index_3;
                        view.setTranslationX(getProgress_3coordinate() - view.getWidth()/2);
                    }else{
                        speedIndex=SpeedIndex.index_4;
                        view.setTranslationX(getProgress_4coordinate()-view.getWidth()/2);
                    }
                }else if (currentPoint <= getProgress_1coordinate()) {
                    speedIndex=SpeedIndex.index_1;
                    view.setTranslationX(getProgress_1coordinate()-view.getWidth()/2);
                }else if (currentPoint >= getProgress_4coordinate()) {
                    speedIndex=SpeedIndex.index_4;
                    view.setTranslationX(getProgress_4coordinate()-view.getWidth()/2);
                }else if (currentPoint == getProgress_2coordinate()) {
                    speedIndex=SpeedIndex.index_2;
                    view.setTranslationX(getProgress_2coordinate()-view.getWidth()/2);
                }else{
                    speedIndex=SpeedIndex.index_3;
                    view.setTranslationX(getProgress_3coordinate()-view.getWidth()/2);
                }
            }
            // Runs for every action, DOWN included, so the next MOVE measures from this event.
            lastTouchRawX=rawx;
            return true;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Posting defers the call until the current layout pass has finished, when getLeft and
        // getWidth return real values. Because it runs on every measure, the thumb keeps snapping
        // back to the stored index.
        thumbView.post(() -> {
            setSpeedIndex(speedIndex);
        });
    }

    /**设置播放速度的 index<br/>
     * @param speedIndex  要显示的速度index
     * {@link SpeedIndex#index_1}  速度0.5X<br/>
     * {@link SpeedIndex#index_2}  速度2X<br/>
     * {@link SpeedIndex#index_3}  速度3X<br/>
     * {@link SpeedIndex#index_4}  速度4X<br/>
     * */
    public void setSpeedIndex(SpeedIndex speedIndex){
        // Stores the index before positioning, so getIndex reflects it even if the widths are
        // still 0. A call made before layout places the thumb at a translation of 0.
        this.speedIndex=speedIndex;

        switch (speedIndex){
            case index_1:
                thumbView.setTranslationX(getProgress_1coordinate()-(thumbView.getWidth()/2f));
            break;
            case index_2:
                thumbView.setTranslationX(getProgress_2coordinate()-(thumbView.getWidth()/2f));
                break;
            case index_3:
                thumbView.setTranslationX(getProgress_3coordinate()-(thumbView.getWidth()/2f));
                break;
            case index_4:
                thumbView.setTranslationX(getProgress_4coordinate()-(thumbView.getWidth()/2f));
                break;
            default:
                break;
        }
    }






}
