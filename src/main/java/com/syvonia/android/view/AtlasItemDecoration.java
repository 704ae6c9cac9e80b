/*
 * Sets per-item offsets so grid cells share gaps evenly across columns; full-width rows and
 * layouts that aren't grids get only a bottom gap.
 */
package com.syvonia.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of spacePx around the cells of the image-set grid; a row spanning the whole grid (the
 * header) only gets a gap below it.
 */
public class AtlasItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public AtlasItemDecoration(int spacePx) {
        space = spacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            outRect.bottom = space;
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            outRect.bottom = space;
            return;
        }
        int column = lp.getSpanIndex();
        // The two sides add up to space between neighbours and give space at both outer edges;
        // e.g. space 12 with 3 columns gives column 0 12 and 4, column 1 8 and 8, column 2 4 and
        // 12.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
