/*
 * A five-star rating control that turns every touch into a score from 0 to 5, based on how far
 * across its width the touch lands. setScore stores the score, reports it to the single
 * ScoreOnclick listener and repaints the five star images so that the first score stars are
 * filled. setScore calls the listener with no null check, so it must be set before the user
 * touches the bar. getScore returns the last accepted value, which starts at 0.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.syvonia.android.R;
import com.syvonia.android.base.BaseView;

/**
 * 星星评分
 */

public class ResultRatingBar extends BaseView {

    public ResultRatingBar(Context context) {
        super(context);
    }

    public ResultRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView star_1;
    private ImageView star_2;
    private ImageView star_3;
    private ImageView star_4;
    private ImageView star_5;

    @Override
    protected void initView(View view) {
        star_1 = view.findViewById(R.id.star_1);
        star_2 = view.findViewById(R.id.star_2);
        star_3 = view.findViewById(R.id.star_3);
        star_4 = view.findViewById(R.id.star_4);
        star_5 = view.findViewById(R.id.star_5);
    }

    @Override
    protected void onCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected int centerLayoutId() {
        return R.layout.ui_result_rating_bar_view;
    }

    private int score;

    public int getScore() {
        return score;
    }

    /**
     * Values outside 0 to 5 are ignored: nothing is stored, reported or repainted. The listener
     * fires before the images change, and it fires again even when the score is unchanged, as
     * happens on each move event within one star's width.
     */
    private void setScore(int s) {

        if (s >= 0 && s <= 5) {

            score = s;

            scoreOnclick.scoreOnclick(s);

            // After the range check every value has its own case, so the default branch is never
            // taken; each case sets all five images, so no star keeps its look from the previous
            // score.
            switch (s) {
                default:
                    break;
                case 0:
                    star_1.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_2.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_3.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_4.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_5.setImageResource(R.mipmap.evaluate_star_unselected);
                    break;
                case 1:
                    star_1.setImageResource(R.mipmap.evaluate_star);
                    star_2.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_3.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_4.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_5.setImageResource(R.mipmap.evaluate_star_unselected);
                    break;
                case 2:
                    star_1.setImageResource(R.mipmap.evaluate_star);
                    star_2.setImageResource(R.mipmap.evaluate_star);
                    star_3.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_4.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_5.setImageResource(R.mipmap.evaluate_star_unselected);
                    break;
                case 3:
                    star_1.setImageResource(R.mipmap.evaluate_star);
                    star_2.setImageResource(R.mipmap.evaluate_star);
                    star_3.setImageResource(R.mipmap.evaluate_star);
                    star_4.setImageResource(R.mipmap.evaluate_star_unselected);
                    star_5.setImageResource(R.mipmap.evaluate_star_unselected);
                    break;
                case 4:
                    star_1.setImageResource(R.mipmap.evaluate_star);
                    star_2.setImageResource(R.mipmap.evaluate_star);
                    star_3.setImageResource(R.mipmap.evaluate_star);
                    star_4.setImageResource(R.mipmap.evaluate_star);
                    star_5.setImageResource(R.mipmap.evaluate_star_unselected);
                    break;
                case 5:
                    star_1.setImageResource(R.mipmap.evaluate_star);
                    star_2.setImageResource(R.mipmap.evaluate_star);
                    star_3.setImageResource(R.mipmap.evaluate_star);
                    star_4.setImageResource(R.mipmap.evaluate_star);
                    star_5.setImageResource(R.mipmap.evaluate_star);
                    break;

            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Maps x to fifths of the width and rounds up. Example: width 500 and x 230 give 2.3,
        // which becomes 3; x 0 gives 0 and clears every star; dragging past the right edge gives 6
        // or more, which setScore drops. Down, move and up events are handled alike, so sliding a
        // finger updates the score continuously.
        int s = (int) Math.ceil(event.getX() / (getRight() - getLeft()) * 5);

        setScore(s);

        // Returning true claims the gesture, so move and up events keep arriving after the down
        // event.
        return true;
    }

    public void setScoreOnclick(ScoreOnclick scoreOnclick) {
        this.scoreOnclick = scoreOnclick;
    }

    private ScoreOnclick scoreOnclick;

    public interface ScoreOnclick {
        void scoreOnclick(int s);
    }

}
