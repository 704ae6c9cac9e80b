/*
 * Spaces the cells of a RecyclerView grid evenly: from the item's column and the grid's span count
 * it splits the gap so every column gets the same total width, optionally with outer margins.
 */
package net.torvetor.framework.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    protected int mSpace;
    private boolean mIncludeEdge = true;


    /**
     * 平均布局
     *
     * @param space
     */
    public GridItemDecoration(int space) {
        this.mSpace = space;
    }

    /**
     * 平均布局
     *
     * @param space
     * @param includeEdge 是否包括边空隙
     */
    public GridItemDecoration(int space, boolean includeEdge) {
        this.mSpace = space;
        this.mIncludeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a GridLayoutManager or this cast throws.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemPosition = parent.getChildLayoutPosition(view);
        int column = itemPosition % spanCount; //item column
        if (mIncludeEdge) {
            // With edges, space 30 and 3 spans, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so inner gaps and outer margins are all 30.
            outRect.left = mSpace - column * mSpace / spanCount;
            outRect.right = (column + 1) * mSpace / spanCount;
            if (itemPosition < spanCount) {
                outRect.top = mSpace;
            }
            //item bottom
            outRect.bottom = mSpace;
        } else {
            // Without edges the same case gives 0/20, 10/10 and 20/0, so inner gaps stay 30 and
            // the outer sides get none.
            outRect.left = column * mSpace / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            if (itemPosition >= spanCount) {
                outRect.top = mSpace;
            }
        }
    }
}
