// Stand-in for the ADSuyi ad SDK (ads are not served here): a reward video ad: showing it shows the placeholder and reports it shown, watched to the
// end, rewarded and closed.
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public class ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {
    private final ADSuyiRewardVodAdListener listener;

    public ADSuyiRewardVodAdInfo(ADSuyiRewardVodAdListener listener) {
        this.listener = listener;
    }

    public void showRewardVod(Activity activity) {
        if (!markShown()) {
            return;
        }
        ADSuyiPlaceholder.showFullScreen(activity, () -> {
            listener.onAdExpose(this);
            listener.onVideoComplete(this);
            listener.onReward(this);
        }, () -> {
            release();
            listener.onAdClose(this);
        });
    }
}
