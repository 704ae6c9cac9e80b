package net.torvetor.framework.binding_adapter;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import net.torvetor.framework.R;

/**
 * Static helpers the generated bindings call: each takes a view followed by the values to apply.
 */
public class IBindingAdapter {

    private static final long DEFAULT_CLICK_INTERVAL = 500;

    /**
     * Click listener that ignores a click coming within intervalMillis of the last one handled on
     * the same view (0: the default of 500 ms).
     */
    public static void onClickWithDebouncing(View view, View.OnClickListener listener, int intervalMillis) {
        long interval = intervalMillis > 0 ? intervalMillis : DEFAULT_CLICK_INTERVAL;
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(v -> {
            Object last = v.getTag(R.id.fw_last_click_time);
            long now = SystemClock.elapsedRealtime();
            if (last instanceof Long && now - (Long) last < interval) return;
            v.setTag(R.id.fw_last_click_time, now);
            listener.onClick(v);
        });
    }

    /** VISIBLE when true, GONE when false. */
    public static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** INVISIBLE when true (keeps its space), VISIBLE when false. */
    public static void invisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static void viewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void viewSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void imageSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Loads url with Glide, with optional placeholder/error drawables and corner radius (dp). */
    public static void imageUrl(ImageView imageView, String url, Drawable placeholder, Drawable error, int radius) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholder).error(error);
        if (radius > 0) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                    imageView.getResources().getDisplayMetrics());
            request = request.transform(new RoundedCorners(px));
        }
        request.into(imageView);
    }

    public static void focusChange(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }
}
