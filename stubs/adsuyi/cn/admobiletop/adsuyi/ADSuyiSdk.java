// Stand-in for the ADSuyi ad SDK (ads are not served here): init succeeds at once and keeps the config and the personalised-ads choice.
package cn.admobiletop.adsuyi;

import android.content.Context;

import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;
import cn.admobiletop.adsuyi.listener.ADSuyiInitListener;

public class ADSuyiSdk {
    private static final ADSuyiSdk instance = new ADSuyiSdk();
    private static boolean personalizedAdEnabled = true;
    private ADSuyiInitConfig config;

    public static ADSuyiSdk getInstance() {
        return instance;
    }

    public void init(Context context, ADSuyiInitConfig config, ADSuyiInitListener listener) {
        this.config = config;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        personalizedAdEnabled = enabled;
    }
}
