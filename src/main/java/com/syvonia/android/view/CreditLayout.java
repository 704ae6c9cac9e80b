/*
 * Inflates a layout into this LinearLayout and loads an image resource into its image view with
 * Glide. Tapping that image opens a CreditImageDialog. A text view is filled with the years,
 * months and days from a fixed start instant to now. dayComparePrecise does the calendar
 * arithmetic, and InitCreditLayout adjusts its result for display.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.dialog.CreditImageDialog;

import java.util.Calendar;
import java.util.Date;

public class CreditLayout extends LinearLayout {
    public CreditLayout(Context context) {
        super(context);
        InitCreditLayout(context, null, 0);
    }

    public CreditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitCreditLayout(context, attrs, 0);
    }

    public CreditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitCreditLayout(context, attrs, defStyleAttr);
    }

    ImageView credit_image;

    /**
     * Every constructor calls this after super, so the inflated children exist as soon as the view
     * is built.
     */
    private void InitCreditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.credit_layout, this);
        TextView time = view.findViewById(R.id.time);
        credit_image = view.findViewById(R.id.credit_image);
        Glide.with(credit_image.getContext()).load(R.mipmap.credit_image).into(credit_image);
        credit_image.setOnClickListener(this::onClick);
        System.currentTimeMillis();
        DayCompare dayCompare = dayComparePrecise(new Date(1530115200000L), new Date(System.currentTimeMillis()));
        // A day count of zero or less borrows one month as a fixed 30 days: 3 months and -5 days
        // are shown as 2 months and 25 days.
        if (dayCompare.day > 0)
            time.setText(String.format("水印宝已稳定运营%d年%d个月%d天", dayCompare.year, dayCompare.month, dayCompare.day));
        else {
            time.setText(String.format("水印宝已稳定运营%d年%d个月%d天", dayCompare.year, dayCompare.month - 1, dayCompare.day + 30));
        }
    }

    private DayCompare dayComparePrecise(Date from, Date to) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(from);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(to);
        int fromYear = fromCalendar.get(Calendar.YEAR);
        int fromMonth = fromCalendar.get(Calendar.MONTH);
        int fromDay = fromCalendar.get(Calendar.DAY_OF_MONTH);
        int toYear = toCalendar.get(Calendar.YEAR);
        int toMonth = toCalendar.get(Calendar.MONTH);
        int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        int year = toYear - fromYear;
        int month = toMonth - fromMonth;
        //月份不足时向年借位，日不足时显示会再借一个月
        if (month < 0 || (month == 0 && toDay - fromDay <= 0)) {
            year -= 1;
            month += 12;
        }
        return new DayCompare(year, month, toDay - fromDay);
    }


    private class DayCompare {
        DayCompare(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        private int year;
        private int month;
        private int day;
    }

    public void onClick(View v) {
        CreditImageDialog dialog = new CreditImageDialog(getContext());
        dialog.show();
    }

}
