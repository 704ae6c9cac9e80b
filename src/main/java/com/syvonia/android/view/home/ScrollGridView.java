/*
 * Lets a GridView sit inside a ScrollView by measuring its height against a very large AT_MOST
 * limit, so the grid grows to the full height of all its rows instead of scrolling on its own.
 */
package com.syvonia.android.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 定制一个GridView来嵌套到ScrollView中。
 *
 */

public class ScrollGridView extends  GridView {

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The value is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, leaving 30 bits for the size; the width spec passes through unchanged.
        final int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
