package com.syvonia.android.view;

/**
 * Equal gaps between the cells of a grid (GridLayoutManager), as the framework's decoration.
 */
public class GridItemDecoration extends net.torvetor.framework.layoutmanager.GridItemDecoration {

    public GridItemDecoration(int space, boolean includeEdge) {
        super(space, includeEdge);
    }
}
