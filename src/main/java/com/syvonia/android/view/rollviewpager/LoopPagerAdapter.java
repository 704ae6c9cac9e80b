package com.syvonia.android.view.rollviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter for a RollPagerView that loops: with more than one item the pager holds many
 * pages and page p shows item p % getRealCount(), so swiping (and auto play) never reaches an end.
 * A tap on a page reports the item's position to the RollPagerView's item click listener.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOP_PAGES = 10000;

    private final RollPagerView viewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.viewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : LOOP_PAGES;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        viewPager.onDataChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        int position = page % getRealCount();
        View view = getView(container, position);
        view.setOnClickListener(v -> viewPager.onItemClick(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
