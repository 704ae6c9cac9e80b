/*
 * Screen that toggles personalised recommendations. The value is read from DataRepository, bound
 * to the layout, and written back on pause.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent

import androidx.databinding.ObservableBoolean

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdBeiziSdk
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.datasource.DataRepository

import kotlin.jvm.JvmStatic

import net.torvetor.framework.base.DataBindingConfig

class RecommendManageActivity : SimpleBaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RecommendManageActivity::class.java))
        }
    }

    /**
     * Read once when the activity is created, so later changes must come through the bound toggle.
     */
    private val pr : ObservableBoolean = ObservableBoolean(DataRepository.getInstance().isPersonalizedRecommendation())

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_recommend_manage)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.pr, pr)
    }

    override fun initView() {
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Saving in onPause makes the choice take effect whenever the screen leaves the foreground,
     * including when it closes through onBackClick. The same value goes to the repository and to
     * both ad SDKs, so they stay in step.
     */
    override fun onPause() {
        super.onPause()
        //保持
        DataRepository.getInstance().changePersonalizedRecommendation(pr.get())
        //调用AdMobile广告sdk设置个性化广告
        AdMobileSdk.setPersonalizedAdEnabled(pr.get())
        //调用倍孜广告sdk设置个性化广告
        AdBeiziSdk.setPersonalizedAdEnabled(pr.get())
    }

    fun onBackClick() {
        finish()
    }
}
