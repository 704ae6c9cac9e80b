/*
 * A seven-day sign-in strip with a sign-in button. A caller passes a check-in bean to
 * setCheckInBean, which updates three things in order: the button's text, background and
 * clickability; the highlight on each completed day and its connectors; and the reward label on
 * each day. Taps on the button pass a one-second throttle and are forwarded to the TimeCallBack
 * stored by setSignInOnClickListener. Every view field is filled in initView, and both the click
 * wiring and the bean rendering assume initView has already run.
 */
package com.syvonia.android.view.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.base.BaseView;
import com.syvonia.android.http.bean.TaskCenterBean;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.module.viewinterface.TimeCallBack;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignInLayout extends BaseView {
    /**
     * Day 1 has only a right connector and day 7 only a left one, so twelve connector pieces join
     * the seven day cells.
     */
    LinearLayout sign_1_right;
    LinearLayout sign_7_left;
    LinearLayout sign_2_right;
    LinearLayout sign_2_left;
    LinearLayout sign_3_right;
    LinearLayout sign_3_left;
    LinearLayout sign_4_right;
    LinearLayout sign_4_left;
    LinearLayout sign_5_right;
    LinearLayout sign_5_left;
    LinearLayout sign_6_right;
    LinearLayout sign_6_left;
    FrameLayout sign_1;
    FrameLayout sign_2;
    FrameLayout sign_3;
    FrameLayout sign_4;
    FrameLayout sign_5;
    FrameLayout sign_6;
    FrameLayout sign_7;
    TextView sign_1_num;
    TextView sign_2_num;
    TextView sign_3_num;
    TextView sign_4_num;
    TextView sign_5_num;
    TextView sign_6_num;
    TextView sign_7_num;
    ImageView sign_1_icon;
    ImageView sign_2_icon;
    ImageView sign_3_icon;
    ImageView sign_4_icon;
    ImageView sign_5_icon;
    ImageView sign_6_icon;
    ImageView sign_7_icon;
    TextView sign_in_action;
    /**
     * Stays null until setSignInOnClickListener is called; until then, taps on the button do
     * nothing.
     */
    TimeCallBack signInOnClickListener;


    public SignInLayout(Context context) {
        super(context);
    }

    public SignInLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(View view) {
        // Each id must exist in the layout returned by centerLayoutId, because findViewById
        // returns null for a missing id and the later setters would then throw
        // NullPointerException.
        sign_1_right = view.findViewById(R.id.sign_1_right);
        sign_7_left = view.findViewById(R.id.sign_7_left);
        sign_2_right = view.findViewById(R.id.sign_2_right);
        sign_2_left = view.findViewById(R.id.sign_2_left);
        sign_3_right = view.findViewById(R.id.sign_3_right);
        sign_3_left = view.findViewById(R.id.sign_3_left);
        sign_4_right = view.findViewById(R.id.sign_4_right);
        sign_4_left = view.findViewById(R.id.sign_4_left);
        sign_5_right = view.findViewById(R.id.sign_5_right);
        sign_5_left = view.findViewById(R.id.sign_5_left);
        sign_6_right = view.findViewById(R.id.sign_6_right);
        sign_6_left = view.findViewById(R.id.sign_6_left);

        sign_1 = view.findViewById(R.id.sign_1);
        sign_2 = view.findViewById(R.id.sign_2);
        sign_3 = view.findViewById(R.id.sign_3);
        sign_4 = view.findViewById(R.id.sign_4);
        sign_5 = view.findViewById(R.id.sign_5);
        sign_6 = view.findViewById(R.id.sign_6);
        sign_7 = view.findViewById(R.id.sign_7);

        sign_1_num = view.findViewById(R.id.sign_1_num);
        sign_2_num = view.findViewById(R.id.sign_2_num);
        sign_3_num = view.findViewById(R.id.sign_3_num);
        sign_4_num = view.findViewById(R.id.sign_4_num);
        sign_5_num = view.findViewById(R.id.sign_5_num);
        sign_6_num = view.findViewById(R.id.sign_6_num);
        sign_7_num = view.findViewById(R.id.sign_7_num);

        sign_1_icon = view.findViewById(R.id.sign_1_icon);
        sign_2_icon = view.findViewById(R.id.sign_2_icon);
        sign_3_icon = view.findViewById(R.id.sign_3_icon);
        sign_4_icon = view.findViewById(R.id.sign_4_icon);
        sign_5_icon = view.findViewById(R.id.sign_5_icon);
        sign_6_icon = view.findViewById(R.id.sign_6_icon);
        sign_7_icon = view.findViewById(R.id.sign_7_icon);

        sign_in_action = view.findViewById(R.id.sign_in_action);

    }

    @Override
    protected void onCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        //签到监听
        RxView.clicks(sign_in_action).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new CurrencyOnClick() {
            @Override
            protected void onViewOnclick() {
                // The listener is read at tap time, so it can be set or replaced before or after
                // the subscription is made.
                if (signInOnClickListener != null) {
                    signInOnClickListener.onTimeCallBack();
                }
            }
        });
    }

    public void setSignInOnClickListener(TimeCallBack timeCallBack) {
        this.signInOnClickListener = timeCallBack;
    }

    /**
     * An is_check_in of 1 counts as checked in, and any other value shows the button as not yet
     * signed in. The day highlighting runs before the reward labels. Both steps use the same
     * continuous_check_in count, so a day cleared by the first step is also hidden by the second.
     * A null bean throws NullPointerException.
     */
    public void setCheckInBean(TaskCenterBean.DataBean.CheckInBean checkInBean) {
        initSignInAction(checkInBean.getIs_check_in() == 1);
        initContinuous_check_in(checkInBean.getContinuous_check_in());
        initGold_coin(checkInBean.getContinuous_check_in(), checkInBean.getFree_product());
    }

    /**
     * All seven days are reset to the unselected look before any are highlighted. Without the
     * reset, a smaller count than last time would leave old highlights in place. The thresholds
     * add up in order. For example, with check_in 3, days 1 to 3 get the complete background, and
     * sign_1_right, sign_2_left/right and sign_3_left/right turn to the selected color, while
     * sign_4_left stays unselected. A count of 0 or less leaves every day unselected, and any
     * count above 7 looks the same as 7.
     */
    private void initContinuous_check_in(int check_in) {
        //清除状态
        sign_1.setBackgroundResource(R.drawable.sign_in_un_sel_bg);
        sign_2.setBackgroundResource(R.drawable.sign_in_un_sel_bg);
        sign_3.setBackgroundResource(R.drawable.sign_in_un_sel_bg);
        sign_4.setBackgroundResource(R.drawable.sign_in_un_sel_bg);
        sign_5.setBackgroundResource(R.drawable.sign_in_un_sel_bg);
        sign_6.setBackgroundResource(R.drawable.sign_in_un_sel_bg);
        sign_7.setBackgroundResource(R.drawable.sign_in_un_sel_bg);

        // Setting a resource id of 0 leaves each day icon with no image.
        sign_1_icon.setImageResource(0);
        sign_2_icon.setImageResource(0);
        sign_3_icon.setImageResource(0);
        sign_4_icon.setImageResource(0);
        sign_5_icon.setImageResource(0);
        sign_6_icon.setImageResource(0);
        sign_7_icon.setImageResource(0);

        // Only sign_1_right and sign_7_left are reset here, because those two connector fields are
        // all that days 1 and 7 have.
        sign_1_right.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));
        sign_7_left.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));

        sign_2_right.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));
        sign_2_left.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));

        sign_3_right.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));
        sign_3_left.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));

        sign_4_right.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));
        sign_4_left.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));

        sign_5_right.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));
        sign_5_left.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));

        sign_6_right.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));
        sign_6_left.setBackgroundColor(getResources().getColor(R.color.sign_in_un_sel_color));



        //赋值
        if (check_in >= 1) {
            sign_1.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_1_icon.setImageResource(0);
            sign_1_right.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            // The reward text is emptied here for a completed day, and initGold_coin hides the
            // same label when it runs afterwards.
            sign_1_num.setText("");
        }
        if (check_in >= 2) {
            sign_2.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_2_icon.setImageResource(0);
            sign_2_left.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_2_right.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_2_num.setText("");
        }
        if (check_in >= 3) {
            sign_3.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_3_icon.setImageResource(0);
            sign_3_left.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_3_right.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_3_num.setText("");
        }
        if (check_in >= 4) {
            sign_4.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_4_icon.setImageResource(0);
            sign_4_left.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_4_right.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_4_num.setText("");
        }
        if (check_in >= 5) {
            sign_5.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_5_icon.setImageResource(0);
            sign_5_left.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_5_right.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_5_num.setText("");
        }
        if (check_in >= 6) {
            sign_6.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_6_icon.setImageResource(0);
            sign_6_left.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_6_right.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_6_num.setText("");
        }
        if (check_in >= 7) {
            sign_7.setBackgroundResource(R.drawable.task_sign_in_complete_icon);
            sign_7_icon.setImageResource(0);
            // Day 7 lights only its left connector because no right connector field exists for it.
            sign_7_left.setBackgroundColor(getResources().getColor(R.color.sign_in_sel_color));
            sign_7_num.setText("");
        }
    }

    /**
     * The checked-in state turns off clickability on the button, so the disabled look and its tap
     * handling stay in step. The other state turns clickability back on, because this method can
     * run again with a new bean.
     */
    private void initSignInAction(boolean isCheckedIn) {
        if (isCheckedIn) {
            //已签到
            sign_in_action.setClickable(false);
            sign_in_action.setText("已签到");
            sign_in_action.setBackgroundResource(R.drawable.sign_in_action_bg);
        } else {
            //签到
            sign_in_action.setClickable(true);
            sign_in_action.setText("立即签到");
            sign_in_action.setBackgroundResource(R.drawable.sign_un_in_action_bg);
        }
    }

    /**
     * free_product is read by position, with index 0 for day 1 through index 6 for day 7. A list
     * shorter than seven entries throws IndexOutOfBoundsException, and a null entry throws
     * NullPointerException when it is unboxed for the comparison. A day's label shows only when
     * its reward is non-zero and the day has not been reached yet. For example, with check_in 2
     * and free_product starting [5, 8, 10, 0], days 1 and 2 are hidden, day 3 shows "+10" and day
     * 4 is hidden. INVISIBLE keeps the space the label takes, so the day cells stay lined up
     * whether or not a label shows.
     */
    private void initGold_coin(int check_in, List<Integer> free_product) {
        if (free_product.get(0) != 0 && check_in < 1) {
            sign_1_num.setVisibility(View.VISIBLE);
            sign_1_num.setText(String.format("+%d", free_product.get(0)));
        } else {
            sign_1_num.setVisibility(View.INVISIBLE);
        }
        if (free_product.get(1) != 0 && check_in < 2) {
            sign_2_num.setVisibility(View.VISIBLE);
            sign_2_num.setText(String.format("+%d", free_product.get(1)));
        } else {
            sign_2_num.setVisibility(View.INVISIBLE);
        }
        if (free_product.get(2) != 0 && check_in < 3) {
            sign_3_num.setVisibility(View.VISIBLE);
            sign_3_num.setText(String.format("+%d", free_product.get(2)));
        } else {
            sign_3_num.setVisibility(View.INVISIBLE);
        }
        if (free_product.get(3) != 0 && check_in < 4) {
            sign_4_num.setVisibility(View.VISIBLE);
            sign_4_num.setText(String.format("+%d", free_product.get(3)));
        } else {
            sign_4_num.setVisibility(View.INVISIBLE);
        }
        if (free_product.get(4) != 0 && check_in < 5) {
            sign_5_num.setVisibility(View.VISIBLE);
            sign_5_num.setText(String.format("+%d", free_product.get(4)));
        } else {
            sign_5_num.setVisibility(View.INVISIBLE);
        }
        if (free_product.get(5) != 0 && check_in < 6) {
            sign_6_num.setVisibility(View.VISIBLE);
            sign_6_num.setText(String.format("+%d", free_product.get(5)));
        } else {
            sign_6_num.setVisibility(View.INVISIBLE);
        }
        if (free_product.get(6) != 0 && check_in < 7) {
            sign_7_num.setVisibility(View.VISIBLE);
            sign_7_num.setText(String.format("+%d", free_product.get(6)));
        } else {
            sign_7_num.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Supplies the layout that holds every view id bound in initView.
     */
    @Override
    protected int centerLayoutId() {
        return R.layout.ui_sign_in_layout;
    }
}
