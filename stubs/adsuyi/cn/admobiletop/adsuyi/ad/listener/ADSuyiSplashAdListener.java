// Stand-in for the ADSuyi ad SDK (ads are not served here): what a splash ad reports.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;

public interface ADSuyiSplashAdListener extends ADSuyiAdListener<ADSuyiAdInfo> {
    void onAdReceive(ADSuyiAdInfo adInfo);

    void onAdSkip(ADSuyiAdInfo adInfo);

    void onADTick(long countdownSeconds);

    void onReward(ADSuyiAdInfo adInfo);
}
