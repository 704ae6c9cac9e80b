// Stand-in for the ADSuyi ad SDK (ads are not served here): a reward video ad request: delivers an ad that ADSuyiAdUtil shows.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public class ADSuyiRewardVodAd extends ADSuyiAd<ADSuyiRewardVodAdListener> {
    public ADSuyiRewardVodAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void deliver() {
        ADSuyiRewardVodAdInfo info = new ADSuyiRewardVodAdInfo(listener);
        listener.onAdReceive(info);
    }
}
