// Stand-in for the ADSuyi ad SDK (ads are not served here): an ad request. loadAd delivers an ad at once (on the main thread's next turn) unless the
// activity is finishing or no listener is set.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiPlaceholder;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;

public abstract class ADSuyiAd<L> {
    protected final Activity activity;
    protected L listener;
    protected ADSuyiExtraParams extraParams;

    protected ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void loadAd(String posId) {
        ADSuyiPlaceholder.post(() -> {
            if (listener != null && !activity.isFinishing()) {
                deliver();
            }
        });
    }

    protected abstract void deliver();
}
