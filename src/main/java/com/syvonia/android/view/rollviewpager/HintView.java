package com.syvonia.android.view.rollviewpager;

/**
 * The page indicator of a RollPagerView: told the page count once, then the current page.
 */
public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
