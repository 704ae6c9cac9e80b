/*
 * Acts as a hub screen for audio extraction: a banner ad area, a help entry, extraction from a URL
 * and extraction from a local video. The layout gets this activity as its listener, so its public
 * click methods are the entry points. Video extraction requires login, then picker permission,
 * then a single video chosen in the selector screen. The chosen path is passed on to
 * VideoExtractAudioActivity.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityAudioExtractionBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.util.CommUtil
import com.syvonia.android.vm.MainViewModel
import io.github.solrera.avoidonresult.AvoidOnResult
import kotlin.jvm.JvmStatic
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.photopicker.ImagePicker

class AudioExtractionActivity : SimpleBaseActivity() {
    private lateinit var bannerLayout: FrameLayout
    @GVM
    private lateinit var mainViewModel: MainViewModel

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        // Binds this activity to the layout's listener variable, which is how the public
        // on...Click methods are reached from the views.
        return DataBindingConfig(R.layout.activity_audio_extraction).addBindingParams(BR.listener, this)
    }

    override fun initView() {
        bannerLayout = (mBinding as ActivityAudioExtractionBinding).bannerLayout
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so a user who becomes VIP elsewhere loses the banner on return.
        initAdLayout()
    }

    private fun initAdLayout() {
        if (!DataRepository.getInstance().vip()) {
            // Clears the previous banner first, so repeated onStart calls do not stack ads.
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        }
    }

    fun onHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    fun onUrlExtractClick() {
        UrlExtractAudioActivity.start(mActivity)
    }

    fun onVideoExtractClick() {
        // Without login the user is sent to the login screen and this tap ends; they must tap
        // again afterwards.
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }

        CommUtil.loadPickerPermission(mActivity) {
            // Configures the shared picker singleton before the selector opens: one item, videos
            // only, no camera capture.
            ImagePicker.getInstance()
                .setMaxCount(1)
                .setType(ImagePicker.VIDEO)
                .setTakePicture(false)
            val intent = Intent(mActivity, ImageSelectorActivity::class.java)
            val onResult = AvoidOnResult(mActivity)
            // The result is used only when it is RESULT_OK, data is present, and it holds a
            // non-null "video" string; anything else is ignored silently.
            onResult.startForResult(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == RESULT_OK && data != null && data.hasExtra("video")) {
                    data.getStringExtra("video")?.let {
                        VideoExtractAudioActivity.start(mActivity, it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can use
         * AudioExtractionActivity.start(activity) directly.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AudioExtractionActivity::class.java))
        }
    }
}
