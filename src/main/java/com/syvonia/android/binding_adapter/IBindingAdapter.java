/*
 * Static helpers that each take a view plus one or more values and apply them to it. They cover
 * paint tweaks on TextView (stroke weight, fake bold, underline, strike-through, typeface from
 * assets), Glide image and video-frame loading into ImageView, a fading alpha pulse, GridView and
 * SmartRefreshLayout setup, and clamped EditText cursor placement. The methods share no state and
 * need no call order. Each works on the view's own paint or settings, so a change stays in effect
 * for everything that view draws later.
 */
package com.syvonia.android.binding_adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.syvonia.android.view.PreviewTextWatermark;

public class IBindingAdapter {

    /**
     * 文字加粗
     */
    public static void textWeight(TextView view, float w) {
        // FILL_AND_STROKE draws a stroke of width w around each glyph on top of the fill, which
        // thickens the text; w is in pixels and 0 gives a hairline.
        TextPaint tp = view.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(w);
        // Changing the paint does not trigger a redraw by itself, so invalidate is needed for the
        // new weight to show.
        view.invalidate();
    }

    /**
     * 加载图片
     */
    public static void imagePath(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void gvAdapter(GridView gridView, BaseAdapter baseAdapter, int numColumns) {
        gridView.setAdapter(baseAdapter);
        gridView.setNumColumns(numColumns);
    }

    public static void previewText(PreviewTextWatermark previewTextWatermark, String text) {
        previewTextWatermark.setText(text);
    }

    public static void editSelection(EditText editText, int index) {
        // Only the upper bound is clamped: for the text "abc" an index of 5 becomes 3, the end. A
        // negative index is passed through unchanged, so callers must pass 0 or more.
        index = index > editText.getText().toString().length() ? editText.getText().toString().length() : index;
        editText.setSelection(index);
    }

    public static void videoCover(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .apply(new RequestOptions().frame(1000000L))
                .centerCrop()
                .into(imageView);

    }

    public static void videoCover(View view, boolean isRun) {
        if (isRun) {
            // Five evenly spread keyframes over 3000 ms give four legs of 750 ms each, so the view
            // dims to half opacity and back twice. Passing false starts nothing and does not stop
            // an animation already running, because no animator is kept.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
                    1f, .5f, 1f, .5f, 1f);
            animator.setDuration(3000);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }

    }

    public static void smartRefresh(SmartRefreshLayout smartRefresh, OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener
            , boolean enableRefresh, boolean enableAutoLoadMore, boolean onHeaderAuto, boolean onFooterAuto) {
        // The two auto flags are checked separately, so one call can start both a refresh and a
        // load-more.
        if (onHeaderAuto) smartRefresh.autoRefresh();
        if (onFooterAuto) smartRefresh.autoLoadMore();
        smartRefresh.setEnableRefresh(enableRefresh);
        smartRefresh.setEnableAutoLoadMore(enableAutoLoadMore);
        smartRefresh.setOnRefreshListener(onRefreshListener);
        smartRefresh.setOnLoadMoreListener(onLoadMoreListener);
    }

    public static void mediumText(TextView textView, boolean isBold) {
        if (isBold) {
            TextPaint tp = textView.getPaint();
            // Fake bold is only ever set, never cleared here, so passing false leaves a bold set
            // earlier in place.
            tp.setFakeBoldText(true);
        }
    }

    public static void bottomBorder(TextView textView, boolean isBottomBorder) {
        if (isBottomBorder) {
            // setFlags replaces every paint flag, so it drops any earlier strike-through and the
            // anti-alias flag; the next line turns anti-aliasing back on.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        }
    }

    public static void thruline(TextView textView, boolean setThruline) {
        if (setThruline) {
            // Works the same way as the underline helper: this replaces all flags, so an earlier
            // underline is cleared before anti-aliasing is restored.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        }
    }

    public static void textTypeface(TextView textView, String fileName) {
        Context context = textView.getContext();
        // Loads the font from assets again on every call, with fileName relative to the assets
        // root; a missing file makes createFromAsset throw.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fileName);
        textView.setTypeface(typeFace);
    }


}
