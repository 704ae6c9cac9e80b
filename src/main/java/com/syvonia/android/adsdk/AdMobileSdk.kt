/*
 * Wraps the ADSuyi advertising SDK in one Kotlin object: init configures the SDK, and each load or
 * get method builds a fresh ad object, sets its extra params and listener, then starts loading by
 * id. Most SDK callbacks are only logged. A few chosen events are passed on to caller-supplied
 * RxJava Action or Consumer instances, and each of those calls sits in try/catch so a throwing
 * callback is logged instead of leaving the SDK listener. Splash, banner, reward, full-screen and
 * interstitial ads each need one call. Native ads need three: getNativeAd to build, loadNativeAd
 * to fetch, and renderNativeAd once receiveConsumer has delivered an info.
 */
package com.syvonia.android.adsdk

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.ad.ADSuyiBannerAd
import cn.admobiletop.adsuyi.ad.ADSuyiFullScreenVodAd
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd
import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.entity.ADSuyiRewardExtra
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiBannerAdListener
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener
import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig
import cn.admobiletop.adsuyi.listener.ADSuyiInitListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The only field is appId. Every load or get method creates a new ad object per call, and all of
 * them except loadFullscreenAd return it, so the caller decides how long each ad lives.
 */
object AdMobileSdk {

    /**
     * Read only by init, which passes it to the config builder as the SDK app id.
     */
    private val appId = "YOUR_ADSUYI_APP_ID"

    /** 初始化 */
    @JvmStatic
    fun init(context: Context, personalRecommend: Boolean) {
        // Privacy consent, OAID and the third-party filter are fixed to true, while Wi-Fi state,
        // location and phone state are fixed to false. Only the personalised-ad flag comes from
        // the caller.
        ADSuyiSdk.getInstance().init(context, ADSuyiInitConfig.Builder()
            .appId(appId) //初始化Sdk的appId
            .debug(false) //是否开启Debug模式（true：开启，false：关闭）
            .agreePrivacyStrategy(true) //是否同意隐私政策，true：同意，false：不同意
            .isCanUseOaid(true) //是否允许获取OAID，true:可以获取，false:不可以。
            .isCanUseWifiState(false) //是否允许获取WIFI状态，true:可以获取，false:不可以
            .isCanUseLocation(false) //是否允许获取位置，true:可以获取，false:不可以
            .isCanUsePhoneState(false) //是否允许获取手机状态，true:可以获取，false:不可以。
            .filterThirdQuestion(true)
            .build(), object : ADSuyiInitListener {
            // The personalised flag is applied only after init succeeds. If init fails the flag
            // stays unset, though setPersonalizedAdEnabled can still apply it later.
            override fun onSuccess() {
                //初始化成功回调
                ADSuyiSdk.setPersonalizedAdEnabled(personalRecommend)
            }

            // Failure is only logged and the caller gets no callback, so init gives the caller no
            // way to learn whether the SDK came up.
            override fun onFailed(error: String) {
                //初始化失败回调
                log("ADSuyi初始化失败,$error")
            }
        })
    }

    /** 加载开屏广告 */
    fun loadSplashAd(activity: Activity, id: String, container: ViewGroup, widthPixels: Int, heightPixels: Int, successAction: Action, failAction: Action): ADSuyiSplashAd {
        // The splash ad is bound to the container it will draw into. The same container is passed
        // nowhere else in this method.
        val splashAd = ADSuyiSplashAd(activity, container)
        // Sizes are in pixels and passed through unchanged. For example, widthPixels 1080 and
        // heightPixels 1920 give ADSuyiAdSize(1080, 1920).
        val adSize = ADSuyiAdSize(widthPixels, heightPixels) //开屏的宽、高
        splashAd.setLocalExtraParams(ADSuyiExtraParams.Builder()
            .adSize(adSize)
            .build())
        splashAd.setImmersive(false) //关闭沉浸式
        // The params and the listener are both set before loadAd near the end of this method, so
        // the load starts with them in place.
        splashAd.setListener(object : ADSuyiSplashAdListener {
            /**
             * 广告跳过回调
             */
            override fun onAdSkip(adSuyiAdInfo: ADSuyiAdInfo) {
                // Skip only logs and does not run successAction. The caller moves on only through
                // onAdClose or onAdFailed.
                log("广告跳过回调，不一定准确，埋点数据仅供参考... ")
            }

            /**
             * 倒计时剩余时长回调
             * @param countdownSeconds  剩余时长（单位秒）
             */
            override fun onADTick(countdownSeconds: Long) {
                log("倒计时剩余时长（单位秒）$countdownSeconds")
            }

            /**
             * 广告获取成功回调
             */
            override fun onAdReceive(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告获取成功回调... ")
            }

            /**
             * 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败
             */
            override fun onAdExpose(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败
             */
            override fun onAdClick(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            /**
             * 广告关闭回调，需要在此进行页面跳转
             */
            override fun onAdClose(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告关闭回调，需要在此进行页面跳转")
                // successAction runs on close, when the caller should leave the splash screen. Any
                // exception it throws is caught and logged so it does not propagate out of the SDK
                // callback.
                try {
                    successAction.run()
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(e.localizedMessage ?: "")
                }
            }

            /**
             * 广告失败回调
             */
            override fun onAdFailed(adSuyiError: ADSuyiError) {
                log("广告失败回调，error : $adSuyiError")
                // failAction is the caller's only signal on failure and gets the same
                // catch-and-log handling as successAction. For one ad, at most one of the two
                // actions is expected to matter.
                try {
                    failAction.run()
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(e.localizedMessage ?: "")
                }
            }

            /**
             * 广告激励回调
             */
            override fun onReward(adSuyiAdInfo: ADSuyiAdInfo) {}
        })
        splashAd.loadAd(id)
        // The ad is returned so the caller can keep a reference to it while it loads and shows.
        return splashAd
    }

    /** 加载BANNER广告 */
    @JvmStatic
    fun loadBannerAd(activity: Activity, id: String, container: ViewGroup): ADSuyiBannerAd {
        // Binds the banner to the container. onAdClose below clears this same container.
        val adSuyiBannerAd = ADSuyiBannerAd(activity, container)
        adSuyiBannerAd.setAutoRefreshInterval(0)
        adSuyiBannerAd.setListener(object : ADSuyiBannerAdListener {
            /**
             * 广告获取成功回调
             */
            override fun onAdReceive(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告获取成功回调... ")
            }

            /**
             * 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败
             */
            override fun onAdExpose(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败
             */
            override fun onAdClick(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            /**
             * 广告关闭回调，清理容器
             */
            override fun onAdClose(adSuyiAdInfo: ADSuyiAdInfo) {
                log("广告关闭回调")
                // This removes every child of the container, not only the ad view. Anything else
                // the caller placed in it is cleared as well.
                container.removeAllViews()
            }

            /**
             * 广告失败回调
             */
            override fun onAdFailed(adSuyiError: ADSuyiError) {
                // Failure is only logged: the caller gets no signal and the container is left
                // untouched.
                log("广告失败回调，error : $adSuyiError")
            }
        })
        adSuyiBannerAd.loadAd(id)
        return adSuyiBannerAd
    }

    // 渲染信息流广告
    fun renderNativeAd(adInfo: ADSuyiNativeExpressAdInfo, viewGroup: ViewGroup?) {
        // Returns without touching the container when the SDK util reports this info as already
        // released.
        if (ADSuyiAdUtil.adInfoIsRelease(adInfo)) return
        // viewGroup must be non-null, because the !! throws NullPointerException otherwise. The
        // ad's view is added to the container before render is called with that same container.
        ADSuyiViewUtil.addAdViewToAdContainer(viewGroup!!, adInfo.getNativeExpressAdView(viewGroup))
        adInfo.render(viewGroup)
    }

    // 获取信息流广告
    fun getNativeAd(activity: Activity?, widthPixels: Int, receiveConsumer: Consumer<ADSuyiNativeAdInfo>, renderFailedConsumer: Consumer<ADSuyiNativeAdInfo>, closeConsumer: Consumer<ADSuyiNativeAdInfo>): ADSuyiNativeAd {
        // Only builds and configures the ad. Nothing loads until the caller passes the result to
        // loadNativeAd. activity must be non-null or !! throws.
        val nativeExpressAd = ADSuyiNativeAd(activity!!) // 创建原生广告对象
        // 设置渲染参数
        nativeExpressAd.setLocalExtraParams(ADSuyiExtraParams.Builder()
            .adSize(ADSuyiAdSize(widthPixels, 0)) //广告尺寸
            .nativeAdMediaViewSize(ADSuyiAdSize(widthPixels)) //视频广告的尺寸
            .nativeAdPlayWithMute(true) //视频广告是否静音播放(true:静音，false:不静音)
            .build())
        // 设置监听器
        nativeExpressAd.setListener(object : ADSuyiNativeAdListener {
            /**
             * 广告渲染失败
             * @param adSuyiNativeAdInfo    广告数据对象
             * @param adSuyiError     错误信息
             */
            override fun onRenderFailed(adSuyiNativeAdInfo: ADSuyiNativeAdInfo, adSuyiError: ADSuyiError) {
                log("onRenderFailed: $adSuyiError")
                log("广告渲染失败，释放和移除ADSuyiNativeAdInfo")
                try {
                    // Render failure is passed to renderFailedConsumer, which the caller can use
                    // to release or remove the info. Exceptions from the consumer are logged.
                    renderFailedConsumer.accept(adSuyiNativeAdInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(e.localizedMessage ?: "")
                }
            }

            /**
             * 广告数据获取回调，只使用第一条
             * @param adInfoList    广告数据对象集合
             */
            override fun onAdReceive(adInfoList: List<ADSuyiNativeAdInfo>) {
                log("onAdReceive: ${adInfoList.size}")
                log("广告获取成功回调... ")
                // Only index 0 is forwarded to receiveConsumer. Any extra entries are ignored, and
                // an empty list forwards nothing, so the consumer is never called.
                if (adInfoList.isNotEmpty()) {
                    try {
                        receiveConsumer.accept(adInfoList[0])
                    } catch (e: Exception) {
                        e.printStackTrace()
                        log(e.localizedMessage ?: "")
                    }
                }
            }

            /**
             * 广告展示回调
             */
            override fun onAdExpose(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                log("onAdExpose: " + adSuyiNativeAdInfo.hashCode())
                log("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调
             */
            override fun onAdClick(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                log("onAdClick: ${adSuyiNativeAdInfo.hashCode()}")
                log("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            /**
             * 广告关闭回调
             */
            override fun onAdClose(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
                log("onAdClose: ${adSuyiNativeAdInfo.hashCode()}")
                log("广告关闭回调，告被关闭，释放和移除ADSuyiNativeAdInfo")
                try {
                    // closeConsumer gets the closed info so the caller can drop it from its
                    // container or list.
                    closeConsumer.accept(adSuyiNativeAdInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(e.localizedMessage ?: "")
                }
            }

            /**
             * 广告加载失败
             */
            override fun onAdFailed(adSuyiError: ADSuyiError) {
                // A load failure only logs. None of the three consumers is called, so a caller
                // waiting on receiveConsumer hears nothing.
                log("广告加载失败回调: $adSuyiError")
            }
        })
        return nativeExpressAd
    }

    // 加载信息流广告
    fun loadNativeAd(adSuyiNativeAd: ADSuyiNativeAd, id: String?) {
        // Requests a count of 1, which matches onAdReceive using only the first entry.
        adSuyiNativeAd.loadAd(id, 1) // 拉取1条广告
    }

    /**
     * 加载激励视频广告
     * @param activity 使用广告的activity
     * @param id 广告的id
     * @param uid   用户信息
     * @param action 激励发放回调
     */
    @JvmStatic
    fun loadRewardAd(activity: Activity, id: String, uid: String, action: Action): ADSuyiRewardVodAd {
        // The reward extra below is attached through setLocalExtraParams before loadAd at the end
        // of this method.
        val rewardVodAd = ADSuyiRewardVodAd(activity)
        //设置激励视频的奖励信息，需要在加载广告前设置
        val rewardExtra = ADSuyiRewardExtra(uid)
        // Each grant carries the caller's uid with amount 1. Video sound is left on
        // (setVideoWithMute false).
        rewardExtra.setRewardAmount(1)
        rewardVodAd.setLocalExtraParams(ADSuyiExtraParams.Builder()
            .rewardExtra(rewardExtra)//开发者自己的用户信息及奖励数目
            .setVideoWithMute(false)
            .build())
        //设置激励视频的监听器
        rewardVodAd.setListener(object : ADSuyiRewardVodAdListener {
            /**
             * 广告获取成功回调
             */
            override fun onAdReceive(rewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                // The received ad is shown at once by the show call just below, without waiting
                // for onVideoCache.
                log("广告获取成功回调... ")
                //拉取成功后直接展示
                ADSuyiAdUtil.showRewardVodAdConvenient(activity, rewardVodAdInfo, false)
            }

            /**
             * 广告资源缓存成功回调
             */
            override fun onVideoCache(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                log("广告视频缓存成功回调... ")
            }

            /**
             * 广告视频播放完毕回调
             */
            override fun onVideoComplete(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                log("广告观看完成回调... ");
            }

            /**
             * 广告视频播放错误回调
             */
            override fun onVideoError(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo, adSuyiError: ADSuyiError) {
                log("广告播放错误回调... ")
            }

            /**
             * 奖励发放回调
             */
            override fun onReward(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                log("广告激励发放回调... ")
                // action runs only here, on the reward callback. Completing, closing or failing
                // the video only logs, so a caller counting on a reward must rely on this event.
                try {
                    action.run()
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(e.localizedMessage ?: "")
                }
            }

            /**
             * 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败
             */
            override fun onAdExpose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                log("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败
             */
            override fun onAdClick(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                log("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            /**
             * 广告关闭回调
             */
            override fun onAdClose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                log("广告关闭回调");
            }

            /**
             * 广告失败回调
             */
            override fun onAdFailed(adSuyiError: ADSuyiError) {
                log("广告失败回调，error : $adSuyiError")
            }
        })
        // Params and listener are already set, so loading starts with both in place. The ad object
        // is returned to the caller.
        rewardVodAd.loadAd(id)
        return rewardVodAd
    }

    /**
     * 加载全屏广告
     * @param activity 使用广告的activity
     * @param id 广告的id
     * @param action 视频播放完毕回调
     */
    fun loadFullscreenAd(activity: Activity?, id: String?, action: Action) {
        // activity must be non-null or !! throws NullPointerException. No extra params are set for
        // this ad type.
        val fullScreenVodAd = ADSuyiFullScreenVodAd(activity!!)
        fullScreenVodAd.setListener(object : ADSuyiFullScreenVodAdListener {

            /**
             * 广告资源拉取成功回调
             * @param fullScreenVodAdInfo 广告对象
             */
            override fun onAdReceive(fullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo) {
                log("广告获取成功回调... ")
                //拉取成功后直接展示
                ADSuyiAdUtil.showFullScreenAdConvenient(activity, fullScreenVodAdInfo, false)
            }

            /**
             * 广告视频缓存成功回调
             * @param adSuyiFullScreenVodAdInfo 广告对象
             */
            override fun onVideoCache(adSuyiFullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo) {
                log("广告视频缓存成功回调... ")
            }

            /**
             * 广告视频播放完毕回调
             * @param adSuyiFullScreenVodAdInfo 广告对象
             */
            override fun onVideoComplete(adSuyiFullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo) {
                log("广告观看完成回调... ")
                // action runs only when the video finishes playing. onAdClose, onVideoError and
                // onAdFailed only log, so none of them calls it.
                try {
                    action.run()
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(e.localizedMessage ?: "")
                }
            }

            /**
             * 广告视频播放错误回调
             */
            override fun onVideoError(adSuyiFullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo, adSuyiError: ADSuyiError) {
                log("广告播放错误回调... ")
            }

            /**
             * 广告展示回调
             */
            override fun onAdExpose(adSuyiFullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo) {
                log("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调
             */
            override fun onAdClick(adSuyiFullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo) {
                log("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            /**
             * 广告关闭回调
             */
            override fun onAdClose(adSuyiFullScreenVodAdInfo: ADSuyiFullScreenVodAdInfo) {
                log("广告点击关闭回调")
            }

            /**
             * 广告失败回调
             */
            override fun onAdFailed(adSuyiError: ADSuyiError) {
                log("广告失败回调，error : $adSuyiError")
            }
        })
        // Nothing is returned, so the caller keeps no reference to this ad object.
        fullScreenVodAd.loadAd(id)
    }

    /**
     * 加载插屏广告
     * @param activity 使用广告的activity
     * @param id 广告的id
     */
    @JvmStatic
    fun loadInterstitialAd(activity: Activity?, id: String?): ADSuyiInterstitialAd {
        // activity must be non-null or !! throws. The extra params set video sound on.
        val interstitialAd = ADSuyiInterstitialAd(activity!!)
        interstitialAd.setLocalExtraParams(ADSuyiExtraParams.Builder().setVideoWithMute(false).build())
        interstitialAd.setListener(object : ADSuyiInterstitialAdListener {
            /**
             * 广告资源拉取成功的回调
             */
            override fun onAdReceive(interstitialAdInfo: ADSuyiInterstitialAdInfo) {
                //拉取成功后直接展示
                ADSuyiAdUtil.showInterstitialAdConvenient(activity, interstitialAdInfo, false);
                // The show call above runs before this log, so the ad is shown as soon as it is
                // received. No event in this listener reaches the caller.
                log("广告获取成功回调... ")
            }

            /**
             * 广告准备完毕回调
             */
            override fun onAdReady(interstitialAdInfo: ADSuyiInterstitialAdInfo) {
                log("广告准备完毕回调... ")
            }

            /**
             * 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败
             */
            override fun onAdExpose(interstitialAdInfo: ADSuyiInterstitialAdInfo) {
                log("广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败
             */
            override fun onAdClick(interstitialAdInfo: ADSuyiInterstitialAdInfo) {
                log("广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            /**
             * 广告关闭回调
             */
            override fun onAdClose(interstitialAdInfo: ADSuyiInterstitialAdInfo) {
                log("广告点击关闭回调")
            }

            /**
             * 广告失败回调
             */
            override fun onAdFailed(adSuyiError: ADSuyiError) {
                log("广告失败回调，error : $adSuyiError")
            }
        })
        // The interstitial is returned after loading starts, but no caller callback is attached to
        // it.
        interstitialAd.loadAd(id)
        return interstitialAd
    }

    // 用户是否同意个性化推荐展示
    fun setPersonalizedAdEnabled(personalRecommend: Boolean) {
        // Makes the same call init makes after a successful start, so the flag can change later
        // without running init again.
        ADSuyiSdk.setPersonalizedAdEnabled(personalRecommend)
    }

    internal fun log(message: String) {
    }

}
