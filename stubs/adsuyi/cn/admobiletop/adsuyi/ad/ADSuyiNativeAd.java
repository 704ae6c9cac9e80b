// Stand-in for the ADSuyi ad SDK (ads are not served here): native (feed) ads: loadAd delivers count ads to draw with ADSuyiNativeExpressAdInfo.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiPlaceholder;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {
    private int count = 1;

    public ADSuyiNativeAd(Activity activity) {
        super(activity);
    }

    public void loadAd(String posId, int count) {
        this.count = count;
        loadAd(posId);
    }

    @Override
    protected void deliver() {
        List<ADSuyiNativeAdInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ADSuyiNativeExpressAdInfo(listener));
        }
        listener.onAdReceive(list);
    }
}
