/*
 * Shows the function tools as a three-column grid driven by FunctionAdapter, with the section
 * title hidden. The layout itself is the adapter's HomeToolOnClickListener: the adapter reports a
 * tapped tool to onHomeToolItem here, which forwards it to the outer listener if one was set. Each
 * constructor inflates function_layout and sets up the grid through InitFunctionLayout.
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
import com.syvonia.android.adapter.main.FunctionAdapter;
import com.syvonia.android.config.HomeTool;

public class FunctionLayout extends LinearLayout implements HomeToolOnClickListener {

    RecyclerView recyclerView;
    private FunctionAdapter functionAdapter;
    HomeToolOnClickListener functionOnClickListener;
    LinearLayout functionTitle;

    public FunctionLayout(Context context) {
        super(context);
        InitFunctionLayout(context, null, 0);
    }

    public FunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitFunctionLayout(context, attrs, 0);
    }

    public FunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitFunctionLayout(context, attrs, defStyleAttr);
    }

    /**
     * Only the context is used; attrs and defStyleAttr are passed in but not read.
     */
    private void InitFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.function_layout, this);
        functionTitle = view.findViewById(R.id.functionTitle);
        recyclerView = view.findViewById(R.id.function_list);
        // Passing this as the listener means taps always come back through onHomeToolItem, even
        // before an outer listener exists.
        functionAdapter = new FunctionAdapter(context, this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(functionAdapter);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off so a scrolling parent moves the whole grid.
        recyclerView.setNestedScrollingEnabled(false);
        // The title view is inflated but always hidden here.
        functionTitle.setVisibility(View.GONE);
    }

    public void setFunctionOnClickListener(HomeToolOnClickListener functionOnClickListener) {
        this.functionOnClickListener = functionOnClickListener;
    }

    @Override
    public void onHomeToolItem(HomeTool tool) {
        if (functionOnClickListener != null) {
            functionOnClickListener.onHomeToolItem(tool);
        }
    }
}
