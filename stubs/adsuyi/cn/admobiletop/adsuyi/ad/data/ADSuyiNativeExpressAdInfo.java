// Stand-in for the ADSuyi ad SDK (ads are not served here): a native ad drawn by the SDK: its view is the placeholder; rendering reports it shown and
// then closed.
package cn.admobiletop.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeExpressAdInfo extends ADSuyiNativeAdInfo {
    private final ADSuyiNativeAdListener listener;
    private View view;

    public ADSuyiNativeExpressAdInfo(ADSuyiNativeAdListener listener) {
        this.listener = listener;
    }

    public View getNativeExpressAdView(ViewGroup container) {
        if (view == null) {
            view = ADSuyiPlaceholder.view(container.getContext());
        }
        return view;
    }

    public void render(ViewGroup container) {
        if (!markShown()) {
            return;
        }
        listener.onAdExpose(this);
        ADSuyiPlaceholder.post(() -> {
            release();
            listener.onAdClose(this);
        });
    }
}
