// Stand-in for the Beizi ad SDK (ads are not served here): a splash ad: loadAd reports it loaded at once (on the main thread's next turn); show puts a
// plain placeholder in the container, reports it shown, then closed.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    private final Context context;
    private final AdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, int totalTime) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        main.post(listener::onAdLoaded);
    }

    public void show(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShown();
        main.post(() -> {
            container.removeView(view);
            listener.onAdClosed();
        });
    }
}
