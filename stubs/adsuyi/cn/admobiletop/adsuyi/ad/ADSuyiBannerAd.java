// Stand-in for the ADSuyi ad SDK (ads are not served here): a banner ad: the placeholder is put in the container, reported shown, then closed.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiPlaceholder;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiBannerAdListener;

public class ADSuyiBannerAd extends ADSuyiAd<ADSuyiBannerAdListener> {
    private final ViewGroup container;
    private long autoRefreshInterval;

    public ADSuyiBannerAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    public void setAutoRefreshInterval(long seconds) {
        this.autoRefreshInterval = seconds;
    }

    @Override
    protected void deliver() {
        ADSuyiAdInfo info = new ADSuyiAdInfo();
        listener.onAdReceive(info);
        container.addView(ADSuyiPlaceholder.view(activity));
        listener.onAdExpose(info);
        ADSuyiPlaceholder.post(() -> {
            info.release();
            listener.onAdClose(info);
        });
    }
}
