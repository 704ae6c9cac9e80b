// Stand-in for the ADSuyi ad SDK (ads are not served here): a full-screen video ad: showing it shows the placeholder and reports it shown, watched to the
// end and closed.
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class ADSuyiFullScreenVodAdInfo extends ADSuyiAdInfo {
    private final ADSuyiFullScreenVodAdListener listener;

    public ADSuyiFullScreenVodAdInfo(ADSuyiFullScreenVodAdListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVod(Activity activity) {
        if (!markShown()) {
            return;
        }
        ADSuyiPlaceholder.showFullScreen(activity, () -> {
            listener.onAdExpose(this);
            listener.onVideoComplete(this);
        }, () -> {
            release();
            listener.onAdClose(this);
        });
    }
}
