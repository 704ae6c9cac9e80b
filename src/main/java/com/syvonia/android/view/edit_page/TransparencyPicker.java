/*
 * Wraps a ScaleRulerView with a text label that shows its value. Each ruler change is forwarded to
 * one listener, and then the label shows the whole number.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonia.android.R;

/**
 * 透明度选择器
 */
public class TransparencyPicker extends LinearLayout {

    ScaleRulerView scaleRulerView;
    TextView valueText;
    private ScaleRulerView.OnValueChangeListener mListener;


    public TransparencyPicker(Context context) {
        this(context, null);
    }

    public TransparencyPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparencyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to the picker itself.
        View view = inflater.inflate(R.layout.transparency_picker, this);
        initView(view);
        initAction();
    }

    protected void initView(View view) {
        scaleRulerView = view.findViewById(R.id.scale_ruler_view);
        valueText = view.findViewById(R.id.value);
    }

    public void initAction() {
        // The outside listener is called before the label updates, and it may still be null if
        // none has been set.
        scaleRulerView.setValueChangeListener(value -> {
            if (mListener != null) {
                mListener.onValueChange(value);
            }
            // The value is truncated for display, so 37.8 shows as "37".
            valueText.setText("" + (int) value);
        });
    }

    /**
     * Moves the ruler to a starting value. Whether this also fires the change callback depends on
     * ScaleRulerView.
     */
    public void setDefaultValue(float value) {
        scaleRulerView.setDefaultValue(value);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setValueChangeListener(ScaleRulerView.OnValueChangeListener listener) {
        mListener = listener;
    }

}
