/*
 * A row of three buttons for choosing low, secondary or high video compression. It inflates its
 * own layout and keeps the chosen type, which starts as secondary and can be read with getType.
 * Each tap restyles the buttons so only the tapped one looks selected, then reports the type to an
 * optional listener. No button is restyled until the first tap, so the starting look comes from
 * the layout.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonia.android.FFmpeg.VideoCompressionType;
import com.syvonia.android.R;

public class VideoCompressionTypePicker extends LinearLayout {
    TextView low_btn, secondary_btn, high_btn;
    private OnChangeCompressionListener listener;
    /**
     * Text colours for unselected and selected buttons. onReView pairs them with the matching def
     * and sel drawables.
     */
    int def = Color.parseColor("#232323");
    int sel = Color.parseColor("#272727");
    /**
     * Holds the buttons in the order low, secondary, high. initView fills it, and it must be
     * filled before any click reaches onReView.
     */
    TextView[] data = new TextView[3];
    VideoCompressionType compressionType = VideoCompressionType.secondary;

    public VideoCompressionTypePicker(Context context) {
        this(context, null);
    }

    public VideoCompressionTypePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCompressionTypePicker(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // initView can find the buttons inside it.
        View view = inflater.inflate(R.layout.video_compression_type_picker_view, this);
        initView(view);
    }

    public void initView(View view) {
        low_btn = view.findViewById(R.id.low_btn);
        secondary_btn = view.findViewById(R.id.secondary_btn);
        high_btn = view.findViewById(R.id.high_btn);

        low_btn.setOnClickListener(this::onClick);
        secondary_btn.setOnClickListener(this::onClick);
        high_btn.setOnClickListener(this::onClick);

        data[0] = low_btn;
        data[1] = secondary_btn;
        data[2] = high_btn;
    }

    /**
     * Restyles first, then maps the clicked id to a type. The listener is told on every tap, even
     * a repeat tap on the button already selected.
     */
    private void onClick(View v) {
        onReView(v);
        switch (v.getId()) {
            case R.id.low_btn:
                compressionType = VideoCompressionType.lowGrade;
                break;
            case R.id.secondary_btn:
                compressionType = VideoCompressionType.secondary;
                break;
            case R.id.high_btn:
                compressionType = VideoCompressionType.higher;
                break;
        }
        if (listener != null) {
            listener.onChangeCompression(compressionType);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnChangeCompressionListener(OnChangeCompressionListener listener) {
        this.listener = listener;
    }

    /**
     * Each stored button is compared to the clicked view. The match gets the selected colour and
     * drawable, and the other two get the default ones.
     */
    private void onReView(View view) {
        for (TextView textView : data) {
            if (textView.equals(view)) {
                textView.setTextColor(sel);
                textView.setBackgroundResource(R.drawable.video_compression_picker_sel);
            } else {
                textView.setTextColor(def);
                textView.setBackgroundResource(R.drawable.video_compression_picker_def);
            }
        }
    }

    public VideoCompressionType getType() {
        return compressionType;
    }

    public interface OnChangeCompressionListener {
        void onChangeCompression(VideoCompressionType type);
    }
}
