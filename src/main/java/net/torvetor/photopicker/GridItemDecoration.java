/*
 * Sets per-item offsets so that cells in a grid RecyclerView are spaced by a fixed gap and every
 * column loses the same width. The column is taken as position modulo span count, which assumes
 * each item occupies one span.
 */
package net.torvetor.photopicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    protected int mSpace;
    private boolean mIncludeEdge = true;

    public GridItemDecoration(int space) {
        mSpace = space;
    }

    public GridItemDecoration(int space, boolean includeEdge) {
        mSpace = space;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int layoutManagerSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int pos = parent.getChildLayoutPosition(view);
        int childColumnIndex = pos % layoutManagerSpanCount;
        // With space 12 and 3 spans, columns 0, 1 and 2 get left/right offsets of 12/4, 8/8 and
        // 4/12, each summing to 16. Without the edge they get 0/8, 4/4 and 8/0, each summing to 8.
        if (mIncludeEdge) {
            outRect.left = mSpace - childColumnIndex * mSpace / layoutManagerSpanCount;
            outRect.right = (childColumnIndex + 1) * mSpace / layoutManagerSpanCount;
            if (pos < layoutManagerSpanCount) {
                outRect.top = mSpace;
            }
            outRect.bottom = mSpace;
        } else {
            outRect.left = childColumnIndex * mSpace / layoutManagerSpanCount;
            outRect.right = mSpace - (childColumnIndex + 1) * mSpace / layoutManagerSpanCount;
            if (pos >= layoutManagerSpanCount) {
                outRect.top = mSpace;
            }
        }
    }
}
