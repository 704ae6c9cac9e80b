/*
 * Adds fixed gaps between RecyclerView items by setting item offsets. Every item gets leftSpace on
 * its left and topSpace on its top. Horizontal and vertical modes then zero the offset at adapter
 * position 0 so no gap comes before the first item, and grid mode spreads the horizontal gap
 * across the columns. The static factories choose the mode and leave the values they do not need
 * at 0.
 */
package com.syvonia.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_GRID = 2;

    public static SpaceItemDecoration newHorizontalDecoration(int space) {
        return new SpaceItemDecoration(ORIENTATION_HORIZONTAL, space, 0, 0);
    }

    public static SpaceItemDecoration newVerticalDecoration(int space) {
        return new SpaceItemDecoration(ORIENTATION_VERTICAL, 0, space, 0);
    }

    public static SpaceItemDecoration newGridDecoration(int column, int horizontalSpace, int verticalSpace) {
        // column must be positive, because grid mode takes position % column and divides by
        // column.
        return new SpaceItemDecoration(ORIENTATION_GRID, horizontalSpace, verticalSpace, column);
    }

    private final int orientation;

    private final int leftSpace;

    private final int topSpace;

    private final int column;

    public SpaceItemDecoration(int orientation, int leftSpace, int topSpace, int column) {
        this.orientation = orientation;
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftSpace;
        outRect.top = topSpace;
        // An orientation other than the three constants keeps leftSpace and topSpace on every
        // item, with no first-item exception.
        switch (orientation) {
            case ORIENTATION_HORIZONTAL:
                if (parent.getChildAdapterPosition(view) == 0) outRect.left = 0;
                break;
            case ORIENTATION_VERTICAL:
                if (parent.getChildAdapterPosition(view) == 0) outRect.top = 0;
                break;
            case ORIENTATION_GRID:
                int position = parent.getChildAdapterPosition(view);
                // Example with column 3 and leftSpace 30: columns 0, 1 and 2 get left offsets 0,
                // 10 and 20 and right offsets 20, 10 and 0, so each gap is 30 and each column
                // gives up 20. Top offsets are not zeroed here, so the first row also gets
                // topSpace.
                int childColumn = position % column;
                // The space is split between left and right so every gap is leftSpace and every
                // column loses about the same width. Position column starts over at left 0.
                outRect.left = childColumn * leftSpace / column;
                outRect.right = leftSpace - (childColumn + 1) * leftSpace / column;
                break;
        }
    }
}
