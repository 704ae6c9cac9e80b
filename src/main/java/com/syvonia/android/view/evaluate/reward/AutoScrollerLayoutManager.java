/*
 * Staggered grid layout manager whose smooth scroll runs at a fixed slow pace; EvaluateLayout uses
 * it to make the review list drift.
 */
package com.syvonia.android.view.evaluate.reward;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AutoScrollerLayoutManager extends StaggeredGridLayoutManager {
    public AutoScrollerLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        // The default smooth scroll starts first; startSmoothScroll below stops it and runs the
        // slower scroller to the same position.
        super.smoothScrollToPosition(recyclerView, state, position);

        LinearSmoothScroller scroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // The return value is milliseconds per pixel, e.g. at density 2.0 it is 25 ms
                    // per pixel (40 px per second), which keeps the same on-screen pace across
                    // densities.
                    @Override protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // 通过更改这个数字来调整速度
                        return 50f / displayMetrics.density;
                    }
                };

        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
