package com.syvonia.android.view.pagerecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView of full-size pages laid out side by side (horizontal linear layout).
 */
public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** The page in view (the first one that is wholly visible, else the first visible one). */
    public int getCurrentPage() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int page = manager.findFirstCompletelyVisibleItemPosition();
        return page == NO_POSITION ? manager.findFirstVisibleItemPosition() : page;
    }
}
