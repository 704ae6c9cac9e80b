// Stand-in for the ADSuyi ad SDK (ads are not served here): a full-screen video ad request: delivers an ad that ADSuyiAdUtil shows.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class ADSuyiFullScreenVodAd extends ADSuyiAd<ADSuyiFullScreenVodAdListener> {
    public ADSuyiFullScreenVodAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver() {
        ADSuyiFullScreenVodAdInfo info = new ADSuyiFullScreenVodAdInfo(listener);
        listener.onAdReceive(info);
    }
}
