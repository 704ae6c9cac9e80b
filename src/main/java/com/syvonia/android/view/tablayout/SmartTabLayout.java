/*
 * Shows a horizontal, scrollable row of page titles for a paged RecyclerView, keeps the current
 * page's tab highlighted and scrolled into view, and scrolls the list when a tab is tapped. The
 * tab row is rebuilt whenever the adapter reports a whole-set change. attachToRecyclerView must be
 * called before any tabs appear. The adapter must be a FragmentPageSnapAdapter, or the row stays
 * empty. The selected index survives each rebuild, clamped to the new page count.
 */
package com.syvonia.android.view.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.view.pagerecycler.FragmentPageSnapAdapter;
import com.syvonia.android.view.pagerecycler.PageRecyclerView;

/**
 * A scrollable strip of page titles for a PageRecyclerView: the tab of the page in view is
 * highlighted, a tapped tab scrolls to its page. The tabs are rebuilt when the adapter's data
 * changes (register getAdapterDataObserver() on the adapter).
 */
public class SmartTabLayout extends HorizontalScrollView {
    /**
     * Only child of this scroll view; it holds one TextView per page, so child index equals page
     * index in select().
     */
    private final LinearLayout tabStrip;
    private RecyclerView recyclerView;
    /**
     * Index of the highlighted tab; it is kept across rebuilds and clamped there.
     */
    private int selected = 0;

    /**
     * Only the whole-set onChanged callback is overridden, so that is the only adapter
     * notification that rebuilds the tabs.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Selection follows the list only once a scroll settles (idle state), and only when the
        // list is a PageRecyclerView that can report its page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rv instanceof PageRecyclerView) {
                    int page = ((PageRecyclerView) rv).getCurrentPage();
                    if (page != RecyclerView.NO_POSITION) select(page);
                }
            }
        });
        // If the adapter is not yet set or has another type, this leaves the strip empty until the
        // observer fires.
        populateTabs();
    }

    private void populateTabs() {
        // Old tabs are dropped first, so a missing or wrong adapter leaves an empty strip rather
        // than stale titles.
        tabStrip.removeAllViews();
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof FragmentPageSnapAdapter)) return;
        FragmentPageSnapAdapter adapter = (FragmentPageSnapAdapter) recyclerView.getAdapter();
        // 12dp side padding is converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int page = i;
            // Highlights at once instead of waiting for the scroll to settle. The idle listener
            // then selects again from the page the list actually lands on.
            tab.setOnClickListener(v -> {
                recyclerView.smoothScrollToPosition(page);
                select(page);
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Keeps the previous selection within range. With selected 5 and 3 pages it picks min(5,
        // 2) = 2. With no pages it picks 0, and select() then finds no tab to scroll to.
        select(Math.min(selected, Math.max(0, adapter.getItemCount() - 1)));
    }

    private void select(int page) {
        selected = page;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setTextColor(i == page ? 0xFF1D1D1D : 0xFF999999);
            tab.setTypeface(i == page ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // getChildAt returns null for an index with no tab, which skips the scroll.
        View tab = tabStrip.getChildAt(page);
        // Centres the tab in the visible width. With a view 400 wide and a tab at left 500 and 100
        // wide, it scrolls to 500 - 150 = 350. The tab then spans 150..250 on screen. The scroll x
        // is never below 0.
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }
}
