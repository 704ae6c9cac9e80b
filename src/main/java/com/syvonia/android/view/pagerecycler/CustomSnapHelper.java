package com.syvonia.android.view.pagerecycler;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontally scrolled PageRecyclerView to whole pages, one page per fling.
 */
public class CustomSnapHelper extends PagerSnapHelper {
}
