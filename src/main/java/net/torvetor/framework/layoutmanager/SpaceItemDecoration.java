/*
 * Adds a fixed gap after each item of a vertical or horizontal list, picking the axis from the
 * layout manager's orientation, with optional gaps before the first item and after the last.
 */
package net.torvetor.framework.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * 是否附加首尾空格
     */
    private boolean firstSpace = false;
    private boolean lastSpace = false;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpaceItemDecoration(int spacingDP, boolean firstSpace, boolean lastSpace) {
        this.spacing = spacingDP;
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int currentIndex = parent.getChildAdapterPosition(view);
        // The last index comes from the item count of the layout state, and is compared with an
        // adapter position.
        int maxListIndex = state.getItemCount() - 1;
        // Requires a LinearLayoutManager or a subclass of it, and any other manager makes this
        // cast fail.
        if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // With spacing 8, no first or last space and three items, the trailing offsets are 8,
            // 8 and 0, and nothing is added before the first item.
            outRect.set(firstSpace && currentIndex == 0 ? spacing : 0, 0, currentIndex == maxListIndex && !lastSpace ? 0 : spacing, 0);
        } else {
            outRect.set(0, firstSpace && currentIndex == 0 ? spacing : 0, 0, currentIndex == maxListIndex && !lastSpace ? 0 : spacing);
        }
    }
}
