/*
 * Inflates a layout holding four tappable size options into this LinearLayout and routes every tap
 * through one handler keyed on the tapped view's id. Each tap tells the registered
 * SizeTypeListener which SizeType was chosen and then restyles all four options, so only the
 * tapped one shows the selected text colour and background. The mapping is fixed: diy_size gives
 * size_diy, etc_size gives size_1_1, high_size gives size_4_3 and wide_size gives size_3_4. The
 * constructor applies no selection styling, so the options look as inflated until the first tap.
 */
package com.syvonia.android.view.cuttingsize;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonia.android.R;

public class CuttingSizeSelectedView extends LinearLayout {

    /**
     * Each option is a container plus the TextView inside it; the handler restyles both parts of
     * all four options on every tap.
     */
    LinearLayout diy_size, etc_size, high_size, wide_size;
    TextView diy_size_text, etc_size_text, high_size_text, wide_size_text;
    /**
     * Stays null until setSizeTypeListener is called; taps still restyle the options without one.
     */
    SizeTypeListener sizeTypeListener;

    /**
     * Both colours are read only inside onClick, so changing these public fields affects the next
     * tap, not the current look.
     */
    public int defTextColor = Color.parseColor("#B7B7B7");
    public int selTextColor = Color.parseColor("#272727");


    public CuttingSizeSelectedView(Context context) {
        this(context, null);
    }

    public CuttingSizeSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CuttingSizeSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the returned view is this and the findViewById lookups in initView search its children.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cutting_size_selected_view, this);
        initView(view);
    }


    public void initView(View view) {

        diy_size = view.findViewById(R.id.diy_size);
        etc_size = view.findViewById(R.id.etc_size);
        high_size = view.findViewById(R.id.high_size);
        wide_size = view.findViewById(R.id.wide_size);

        diy_size_text = view.findViewById(R.id.diy_size_text);
        etc_size_text = view.findViewById(R.id.etc_size_text);
        high_size_text = view.findViewById(R.id.high_size_text);
        wide_size_text = view.findViewById(R.id.wide_size_text);

        // All four options share the same handler, which tells them apart by view id.
        diy_size.setOnClickListener(this::onClick);
        etc_size.setOnClickListener(this::onClick);
        high_size.setOnClickListener(this::onClick);
        wide_size.setOnClickListener(this::onClick);
    }

    public void setSizeTypeListener(SizeTypeListener sizeTypeListener) {
        this.sizeTypeListener = sizeTypeListener;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.diy_size:
                // The listener is told before the restyling, so it sees the new SizeType while the
                // old option still looks selected.
                if (sizeTypeListener != null) sizeTypeListener.onNextSizeType(SizeType.size_diy);
                diy_size_text.setTextColor(selTextColor);
                etc_size_text.setTextColor(defTextColor);
                high_size_text.setTextColor(defTextColor);
                wide_size_text.setTextColor(defTextColor);

                // With diy selected, the other three get the def background; in the other three
                // cases diy gets the line drawable instead of def.
                diy_size.setBackgroundResource(R.drawable.cutting_size_selected_sel);
                etc_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                high_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                wide_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                break;
            case R.id.etc_size:
                if (sizeTypeListener != null) sizeTypeListener.onNextSizeType(SizeType.size_1_1);
                diy_size_text.setTextColor(defTextColor);
                etc_size_text.setTextColor(selTextColor);
                high_size_text.setTextColor(defTextColor);
                wide_size_text.setTextColor(defTextColor);

                // When any of the last three options is chosen, diy_size alone uses the line
                // drawable while the other unselected options use def.
                diy_size.setBackgroundResource(R.drawable.cutting_size_selected_line);
                etc_size.setBackgroundResource(R.drawable.cutting_size_selected_sel);
                high_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                wide_size.setBackgroundResource(R.drawable.cutting_size_selected_def);

                break;
            case R.id.high_size:
                if (sizeTypeListener != null) sizeTypeListener.onNextSizeType(SizeType.size_4_3);
                diy_size_text.setTextColor(defTextColor);
                etc_size_text.setTextColor(defTextColor);
                high_size_text.setTextColor(selTextColor);
                wide_size_text.setTextColor(defTextColor);

                diy_size.setBackgroundResource(R.drawable.cutting_size_selected_line);
                etc_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                high_size.setBackgroundResource(R.drawable.cutting_size_selected_sel);
                wide_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                break;
            case R.id.wide_size:
                if (sizeTypeListener != null) sizeTypeListener.onNextSizeType(SizeType.size_3_4);
                diy_size_text.setTextColor(defTextColor);
                etc_size_text.setTextColor(defTextColor);
                high_size_text.setTextColor(defTextColor);
                wide_size_text.setTextColor(selTextColor);

                diy_size.setBackgroundResource(R.drawable.cutting_size_selected_line);
                etc_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                high_size.setBackgroundResource(R.drawable.cutting_size_selected_def);
                wide_size.setBackgroundResource(R.drawable.cutting_size_selected_sel);
                break;
        }

    }


}
