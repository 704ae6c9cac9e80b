/*
 * Shows the privilege tools as a four-column grid driven by ToolListAdapter and forwards each
 * tapped HomeTool to the HomeToolOnClickListener set from outside. Each constructor inflates
 * privilege_layout and builds the grid through IniItPrivilegeLayout; setAudit passes an audit flag
 * to the adapter, which decides how it affects the listed tools.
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
import com.syvonia.android.adapter.main.ToolListAdapter;

public class PrivilegeLayout extends LinearLayout {

    RecyclerView recyclerView;
    private ToolListAdapter recyclerViewAdapter;
    HomeToolOnClickListener functionOnClickListener;

    public PrivilegeLayout(Context context) {
        super(context);
        IniItPrivilegeLayout(context, null, 0);
    }

    public PrivilegeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        IniItPrivilegeLayout(context, attrs, 0);
    }

    public PrivilegeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IniItPrivilegeLayout(context, attrs, defStyleAttr);
    }

    /**
     * attrs and defStyleAttr are not read; the context alone inflates the layout and builds the
     * grid.
     */
    private void IniItPrivilegeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.privilege_layout, this);
        recyclerView = view.findViewById(R.id.tool_list);
        recyclerViewAdapter = new ToolListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(recyclerViewAdapter);
        // Fixed size avoids relayout on adapter updates, and disabling nested scrolling leaves
        // scrolling to the enclosing parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The listener is looked up at tap time, so it can be set after construction; taps with no
        // listener are ignored.
        recyclerViewAdapter.setOnItemListener((tool) -> {
            if (functionOnClickListener != null) {
                functionOnClickListener.onHomeToolItem(tool);
            }
        });
    }

    public void setFunctionOnClickListener(HomeToolOnClickListener functionOnClickListener) {
        this.functionOnClickListener = functionOnClickListener;
    }

    /**
     * The null check guards calls that arrive before the adapter has been created.
     */
    public void setAudit(boolean audit) {
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setAudit(audit);
        }
    }
}
