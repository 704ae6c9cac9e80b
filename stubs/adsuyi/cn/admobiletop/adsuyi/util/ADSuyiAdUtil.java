// Stand-in for the ADSuyi ad SDK (ads are not served here): helpers that show a delivered ad.
package cn.admobiletop.adsuyi.util;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

public class ADSuyiAdUtil {
    public static boolean adInfoIsRelease(ADSuyiAdInfo adInfo) {
        return adInfo == null || adInfo.isReleased();
    }

    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo adInfo, boolean checkReady) {
        adInfo.showRewardVod(activity);
    }

    public static void showFullScreenAdConvenient(Activity activity, ADSuyiFullScreenVodAdInfo adInfo, boolean checkReady) {
        adInfo.showFullScreenVod(activity);
    }

    public static void showInterstitialAdConvenient(Activity activity, ADSuyiInterstitialAdInfo adInfo, boolean checkReady) {
        adInfo.showInterstitial(activity);
    }
}
