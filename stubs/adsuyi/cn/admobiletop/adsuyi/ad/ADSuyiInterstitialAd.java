// Stand-in for the ADSuyi ad SDK (ads are not served here): an interstitial ad request: delivers an ad, ready at once, to show.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class ADSuyiInterstitialAd extends ADSuyiAd<ADSuyiInterstitialAdListener> {
    public ADSuyiInterstitialAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver() {
        ADSuyiInterstitialAdInfo info = new ADSuyiInterstitialAdInfo(listener);
        listener.onAdReceive(info);
        listener.onAdReady(info);
    }
}
