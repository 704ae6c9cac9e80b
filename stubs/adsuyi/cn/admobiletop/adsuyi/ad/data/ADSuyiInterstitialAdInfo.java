// Stand-in for the ADSuyi ad SDK (ads are not served here): an interstitial ad: showing it (once, however often asked) shows the placeholder and reports
// it shown and closed.
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {
    private final ADSuyiInterstitialAdListener listener;

    public ADSuyiInterstitialAdInfo(ADSuyiInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showInterstitial(Activity activity) {
        if (!markShown()) {
            return;
        }
        ADSuyiPlaceholder.showFullScreen(activity, () -> listener.onAdExpose(this), () -> {
            release();
            listener.onAdClose(this);
        });
    }
}
