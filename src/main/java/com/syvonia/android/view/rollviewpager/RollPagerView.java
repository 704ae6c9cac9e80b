package com.syvonia.android.view.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager: a ViewPager that turns to the next page every few seconds while it is shown and
 * holds more than one item, reports taps on an item, and tells a hint view (or a delegate that
 * stands in for it) the current item.
 */
public class RollPagerView extends RelativeLayout {

    private static final long PLAY_DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HintView hintView;
    private HintViewDelegate hintViewDelegate;
    private OnItemClickListener onItemClickListener;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            handler.postDelayed(this, PLAY_DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showCurrent();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) onDataChanged();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Null removes the hint view. */
    public void setHintView(HintView hintView) {
        this.hintView = hintView;
    }

    public void setHintViewDelegate(HintViewDelegate hintViewDelegate) {
        this.hintViewDelegate = hintViewDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void onItemClick(int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
    }

    /** The adapter's items changed: start in the middle of the loop and tell the hint. */
    void onDataChanged() {
        LoopPagerAdapter adapter = (LoopPagerAdapter) viewPager.getAdapter();
        int count = adapter.getRealCount();
        if (count > 1) {
            int middle = adapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % count, false);
        }
        if (hintViewDelegate != null) hintViewDelegate.initView(count, 0, hintView);
        else if (hintView != null) hintView.initView(count, 0);
        showCurrent();
    }

    private void showCurrent() {
        if (hintViewDelegate != null) hintViewDelegate.setCurrentPosition(viewPager.getCurrentItem(), hintView);
        else if (hintView != null && viewPager.getAdapter() instanceof LoopPagerAdapter) {
            int count = ((LoopPagerAdapter) viewPager.getAdapter()).getRealCount();
            if (count > 0) hintView.setCurrent(viewPager.getCurrentItem() % count);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(play, PLAY_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Stands in for the hint view: gets the pager page (not folded to an item) and the page count. */
    public interface HintViewDelegate {
        void setCurrentPosition(int currentPosition, HintView hintView);

        void initView(int length, int gravity, HintView hintView);
    }
}
