/*
 * Shows the creative tools as a four-column grid of CreativeListAdapter items inside the
 * creative_layout view. Each constructor inflates the layout and wires the grid through
 * InitCreativeLayout; a tapped tool is then passed to whichever HomeToolOnClickListener was set,
 * and dropped if none was.
 */
package com.syvonia.android.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.adapter.main.CreativeListAdapter;

public class CreativeLayout extends LinearLayout {

    RecyclerView recyclerView;
    private CreativeListAdapter recyclerViewAdapter;
    HomeToolOnClickListener functionOnClickListener;

    public CreativeLayout(Context context) {
        super(context);
        InitCreativeLayout(context, null, 0);
    }

    public CreativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitCreativeLayout(context, attrs, 0);
    }

    public CreativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitCreativeLayout(context, attrs, defStyleAttr);
    }

    /**
     * attrs and defStyleAttr are accepted but not read; only the context is used for inflating and
     * for the grid layout manager.
     */
    private void InitCreativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.creative_layout, this);
        recyclerView = view.findViewById(R.id.tool_list);
        recyclerViewAdapter = new CreativeListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(recyclerViewAdapter);
        // Fixed size lets the RecyclerView skip relayout when adapter contents change; nested
        // scrolling is off so an outer scrolling parent handles all scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The listener field is read at tap time, so a listener set after construction still
        // receives taps; with none set the tap is ignored.
        recyclerViewAdapter.setOnItemListener((tool) -> {
            if (functionOnClickListener != null) {
                functionOnClickListener.onHomeToolItem(tool);
            }
        });
    }

    /**
     * Replaces any earlier listener; pass null to stop forwarding taps.
     */
    public void setFunctionOnClickListener(HomeToolOnClickListener functionOnClickListener) {
        this.functionOnClickListener = functionOnClickListener;
    }
}
