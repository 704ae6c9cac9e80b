/*
 * Wraps the BeiZi ad SDK. init has to run first: it registers a privacy controller and the
 * personalization flag. After that, loadSplashAd builds a splash ad, shows it in the given
 * container once it loads, and routes failure, close and click to the caller's RxJava actions. The
 * pending ad is kept in splashAd and cleared on failure or close.
 */
package com.syvonia.android.adsdk

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.beizi.fusion.AdListener
import com.beizi.fusion.BeiZiCustomController
import com.beizi.fusion.BeiZis
import com.beizi.fusion.SplashAd

import io.reactivex.functions.Action

import kotlin.jvm.JvmStatic

object AdBeiziSdk {
  private const val appId = "YOUR_BEIZI_APP_ID"
  private const val splashId = "YOUR_BEIZI_SPLASH_ID"

  private var splashAd: SplashAd? = null

  @JvmStatic
  fun init(context: Context, personalRecommend: Boolean) {
    // The controller denies location, phone state, Wi-Fi state and GAID, and allows only OAID.
    BeiZis.init(context, appId, object : BeiZiCustomController() {
      override fun isCanUseLocation(): Boolean {
        return false
      }

      override fun isCanUsePhoneState(): Boolean {
        return false
      }

      override fun isCanUseWifiState(): Boolean {
        return false
      }

      override fun isCanUseOaid(): Boolean {
        return true
      }

      override fun isCanUseGaid(): Boolean {
        return false
      }
    })
    BeiZis.setSupportPersonalized(personalRecommend)
  }

  @JvmStatic
  fun loadSplashAd(
    activity: Activity, container: ViewGroup, widthPixels: Int, heightPixels: Int, timeMs: Int,
    successAction: Action, failAction: Action, clickAction: Action
  ) {
    splashAd = SplashAd(activity, null, splashId, object : AdListener() {
      override fun onAdLoaded() {
        splashAd?.let {
          // Showing is skipped if the activity was destroyed while the ad loaded, so the ad is not
          // attached to a dead activity's container.
          if (!activity.isDestroyed) it.show(container)
        }
      }

      override fun onAdFailedToLoad(errorCode: Int) {
        splashAd = null
        // Exceptions thrown by the caller's actions are caught and printed, so they don't
        // propagate out of the SDK listener callback.
        try {
          failAction.run()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      override fun onAdClosed() {
        splashAd = null
        try {
          successAction.run()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      override fun onAdClicked() {
        try {
          clickAction.run()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      override fun onAdShown() {
      }

      override fun onAdTick(millisUntilFinished: Long) {
      }
    }, timeMs)
    splashAd?.loadAd(widthPixels, heightPixels)
  }

  /**
   * This can be called after init to change the personalization setting at runtime.
   */
  fun setPersonalizedAdEnabled(personalRecommend: Boolean) {
    BeiZis.setSupportPersonalized(personalRecommend)
  }

}
