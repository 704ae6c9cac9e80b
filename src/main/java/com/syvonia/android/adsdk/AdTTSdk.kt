/*
 * Initializes the TT ad SDK with a restrictive privacy controller and exposes its manager.
 * TTLauncherView uses that manager to request a splash ad and forwards load results, clicks, skips
 * and timeouts to an optional Callback. init has to run before any TTLauncherView is created,
 * because manager is lateinit and is read in that class's init block. The controller supplies a
 * device identity, a cached MAC address and an OAID from the repository.
 */
package com.syvonia.android.adsdk

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.syvonia.android.R
import com.syvonia.android.module.model.SPModel

import net.torvetor.framework.repository.Repository
import net.torvetor.framework.utils.SystemUtil

import kotlin.jvm.JvmStatic

object AdTTSdk {
  private var auditMode = false
  private const val LAUNCHER_ID = "YOUR_TT_LAUNCHER_ID"
  private const val APP_ID = "YOUR_TT_APP_ID"

  /**
   * Only init sets this; reading it before init throws UninitializedPropertyAccessException.
   */
  lateinit var manager: TTAdManager
    private set

  @JvmStatic
  fun init(context: Context) {
    auditMode = SPModel.isAuditMode()
    TTAdSdk.init(context, buildConfig(context))
    manager = TTAdSdk.getAdManager()
  }

  private fun buildConfig(context: Context): TTAdConfig {
    return TTAdConfig.Builder()
      .appId(APP_ID)
      .useTextureView(true)
      .appName(context.getString(R.string.app_name))
      .titleBarTheme(0)
      .allowShowNotify(true)
      .debug(false)
      .directDownloadNetworkType(4, 5, 3)
      .supportMultiProcess(false)
      .customController(object : TTCustomController() {
        // All the permission hooks here return false, and the device identifiers are handed over
        // through the getter overrides below.
        override fun isCanUseWifiState(): Boolean {
          return false
        }

        override fun isCanUseWriteExternal(): Boolean {
          return false
        }

        override fun alist(): Boolean {
          return false
        }

        override fun isCanUsePhoneState(): Boolean {
          return false
        }

        override fun getDevImei(): String {
          return SystemUtil.Identity()
        }

        override fun getMacAddress(): String {
          return macAddress()
        }

        override fun getDevOaid(): String {
          return Repository.getInstance().oaid()
        }

        override fun isCanUseLocation(): Boolean {
          return false
        }
      })
      .build()
  }

  /**
   * Returns the MAC cached in SharedPreferences under mac_address. When the cache is empty, it
   * asks WifiManager for the current connection's MAC. The value is written back on every call, so
   * once a non-empty value is cached, later calls skip the system query.
   */
  fun macAddress(): String {
    val spUtils = SPUtils.getInstance()
    var mac = spUtils.getString("mac_address", "")
    if (StringUtils.isEmpty(mac)) {
      val wifiManager =
        Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
      mac = wifiManager.connectionInfo.macAddress
    }
    spUtils.put("mac_address", mac)
    return mac
  }

  class TTLauncherView(
    context: Context,
    width: Int,
    height: Int,
    private val callback: Callback?
  ) : TTAdNative.SplashAdListener {
    /**
     * The request starts as soon as the object is constructed, and this instance receives the
     * result as the SplashAdListener.
     */
    init {
      val adSlot: AdSlot = AdSlot.Builder()
        .setCodeId(LAUNCHER_ID) //广告位id
        .setSupportDeepLink(true)
        .setImageAcceptedSize(
          width,
          height
        )
        .build()
      manager.createAdNative(context).loadSplashAd(adSlot, this, 10000)
    }

    /**
     * Every hook has an empty default, so callers override only the events they need.
     */
    open class Callback {
      open fun onTTLoadFailed(err: String?) {}
      open fun onTTAdSkip() {}
      open fun onTTTimeOver() {}
      open fun onTTAdClick() {}
      open fun onTTLoadCompleted(splashView: View?) {}
    }

    override fun onError(code: Int, message: String) {
      callback?.onTTLoadFailed(message)
    }

    override fun onTimeout() {
      // Timeouts reuse the failure hook with a fixed message, so callers see both errors and
      // timeouts through onTTLoadFailed.
      callback?.onTTLoadFailed("loading timeout!")
    }

    override fun onSplashAdLoad(ttSplashAd: TTSplashAd) {
      val splashView = ttSplashAd.splashView
      // The callback gets the view before the SDK countdown is disabled and the interaction
      // listener is attached; nothing in this class adds the view to a layout.
      callback?.onTTLoadCompleted(splashView)
      ttSplashAd.setNotAllowSdkCountdown()
      ttSplashAd.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {

        override fun onAdClicked(view: View, type: Int) {
          callback?.onTTAdClick()
        }

        override fun onAdShow(view: View, type: Int) {
        }

        override fun onAdSkip() {
          callback?.onTTAdSkip()
        }

        override fun onAdTimeOver() {
          callback?.onTTTimeOver()
        }
      })
    }
  }


}
