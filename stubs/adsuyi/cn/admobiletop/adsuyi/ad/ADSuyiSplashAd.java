// Stand-in for the ADSuyi ad SDK (ads are not served here): a splash ad: the placeholder fills the container, is reported shown, then closed.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiPlaceholder;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {
    private final ViewGroup container;
    private boolean immersive = true;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    @Override
    protected void deliver() {
        ADSuyiAdInfo info = new ADSuyiAdInfo();
        listener.onAdReceive(info);
        View view = ADSuyiPlaceholder.view(activity);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExpose(info);
        // Closes on the next main-thread turn without counting down, so onADTick and onAdSkip
        // never fire, unlike the SDK's countdown.
        ADSuyiPlaceholder.post(() -> {
            container.removeView(view);
            info.release();
            listener.onAdClose(info);
        });
    }
}
