package com.syvonia.android.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.syvonia.android.view.edit_page.TextEditViewOnPage;

import java.util.List;

/**
 * The style pages of the text watermark editor (colour, stroke, background, shadow) in a pager.
 */
public class TextWatermarkStyleAdapter extends PagerAdapter {
    private final List<TextEditViewOnPage> pages;

    public TextWatermarkStyleAdapter(List<TextEditViewOnPage> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        if (page.getParent() == null) container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
