/*
 * Screen offering three ways to extract text (from a video, a link or an image), each gated behind
 * login, with video and link also requiring VIP status, before handing the chosen source to the
 * next screen. The vip observable is bound into the layout next to this activity as the click
 * listener. It is seeded in initView and re-read on every userinfo change. Each onStart loads a
 * banner ad into the bound container for non-VIP users, so initView must already have assigned
 * bannerLayout. verifyImageFile rescales an image and writes it as a JPEG into the app cache.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.FrameLayout

import androidx.databinding.ObservableBoolean

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.nanchen.compresshelper.CompressHelper
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.beans.UserInfo
import com.syvonia.android.databinding.ActivityTextExtractionBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.util.CommUtil
import com.syvonia.android.vm.MainViewModel

import io.github.solrera.avoidonresult.AvoidOnResult

import java.io.File
import java.util.UUID

import kotlin.jvm.JvmStatic

import net.torvetor.accounts.activity.LoginCallback
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.photopicker.ImagePicker

class TextExtractionActivity : SimpleBaseActivity() {

    /**
     * Assigned from the binding in initView and read by initAdLayout on every onStart, so it must
     * be set before the first onStart.
     */
    private lateinit var bannerLayout: FrameLayout

    @GVM
    private lateinit var mainViewModel: MainViewModel

    /**
     * Starts false until initView reads the real status; the layout sees it as BR.vip.
     */
    private val vip = ObservableBoolean(false)

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, so a user who is no longer VIP gets the
        // banner loaded again.
        initAdLayout()
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_text_extraction)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.vip, vip)
    }

    override fun initView() {
        vip.set(mainViewModel.vip())
        bannerLayout = (mBinding as ActivityTextExtractionBinding).bannerLayout
        // Once the quick-login flow reports success, the view model is asked to refresh with this
        // activity as context.
        LoginCallback.register {
            mainViewModel.refreshInit(
                mActivity
            )
        }
        // The emitted UserInfo is ignored; VIP status is re-read from the view model, so any
        // userinfo emission re-evaluates it.
        mainViewModel.userinfo.observe(this) { info: UserInfo? -> vip.set(mainViewModel.vip()) }
    }

    private fun initAdLayout() {
        // Reads VIP status from the repository, not from the vip field.
        if (!DataRepository.getInstance().vip()) {
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        }
    }

    /**
     * Gates run in order: a user who is not logged in goes to quick login, a logged-in non-VIP
     * user goes to the purchase screen with a source label, and only then are picker permissions
     * requested.
     */
    fun onVideoExtractClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity?)
            return
        }
        if (!mainViewModel.vip()) {
            BuyVipActivity.start(mActivity, "文案提取")
            return
        }
        // ImagePicker is a shared singleton, so its settings are applied right before each launch;
        // the image flow overwrites them with its own type.
        CommUtil.loadPickerPermission(mActivity) {
            ImagePicker.getInstance()
                .setMaxCount(1)
                .setType(ImagePicker.VIDEO)
                .setTakePicture(false)
            val intent = Intent(mActivity, ImageSelectorActivity::class.java)
            // A cancelled pick, a non-OK result or a missing "video" extra does nothing. Otherwise
            // an analytics event is logged and the path goes to the result screen as type_video.
            AvoidOnResult(mActivity).startForResult(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("video")) {
                    val path = data.getStringExtra("video")
                    // Only null is rejected here; an empty string still passes, unlike the image
                    // flow below.
                    if (path != null) {
                        BuryingPointUtil.onEvent(
                            mActivity,
                            "enter_video_text_page",
                            "进入视频转文案页面",
                            arrayOf("enter_video_text_page"),
                            arrayOf("enter_video_text_page")
                        )
                        CopywriterResultActivity.start(
                            mActivity,
                            CopywriterResultActivity.type_video,
                            path
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the same login and VIP gates but no picker; link entry is left to LinkToTextActivity.
     */
    fun onUrlExtractClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity?)
            return
        }
        if (!mainViewModel.vip()) {
            BuyVipActivity.start(mActivity, "文案提取")
            return
        }
        LinkToTextActivity.start(mActivity)
    }

    /**
     * Only login is checked; unlike video and link, there is no VIP gate.
     */
    fun onImageExtractClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity?)
            return
        }
        CommUtil.loadPickerPermission(mActivity) {
            ImagePicker.getInstance()
                .setMaxCount(1)
                .setType(ImagePicker.IMAGE)
                .setTakePicture(false)
            val intent = Intent(mActivity, ImageSelectorActivity::class.java)
            AvoidOnResult(mActivity).startForResult(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("image")) {
                    val path = data.getStringExtra("image")
                    // Rejects both null and empty paths before logging and opening the result
                    // screen as type_image.
                    if (!path.isNullOrEmpty()) {
                        BuryingPointUtil.onEvent(
                            mActivity,
                            "enter_picture_text_page",
                            "进入图片转文案页面",
                            arrayOf("enter_picture_text_page"),
                            arrayOf("enter_picture_text_page")
                        )
                        CopywriterResultActivity.start(
                            mActivity,
                            CopywriterResultActivity.type_image,
                            path
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a JPEG in AppConfig.cachePath. It returns null after a toast when the file cannot be
     * decoded or either side is at least 15 times the other.
     */
    private fun verifyImageFile(imagePath: String): File? {
        var bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap != null) {
            val mWHPercent: Float = bitmap.width * 1.0f / bitmap.height
            val mHWPercent: Float = bitmap.height * 1.0f / bitmap.width
            // For example, 3000x150 gives a width/height ratio of 20, so it is rejected.
            if (mWHPercent < 15.0f && mHWPercent < 15.0f) {
                var scale = 1.0f
                // Upscales so the shorter side reaches 128; for example, 100x400 uses scale 1.28
                // and becomes 128x512.
                if (bitmap.width < 128 || bitmap.height < 128) {
                    scale = 128.0f / Math.min(bitmap.width, bitmap.height)
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }
                // Downscales so the longer side is at most 1920; for example, 4000x3000 uses scale
                // 0.48 and becomes 1920x1440.
                if (bitmap.width > 1920 || bitmap.height > 1920) {
                    scale = 1920.0f / Math.max(bitmap.width, bitmap.height)
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }
                // A random UUID name keeps repeated calls from overwriting each other's files.
                val imageFileName: String = UUID.randomUUID().toString() + ".jpg"
                val file = File(AppConfig.cachePath, imageFileName)
                ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
                // Files over 3 MiB (3,145,728 bytes) are re-encoded at quality 80 into a new
                // UUID-named file in the same directory; the first file stays on disk.
                if (file.length() > 3 * 1024 * 1024) {
                    return CompressHelper.Builder(mActivity)
                        .setFileNamePrefix("jpg")
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setFileName(UUID.randomUUID().toString())
                        .setDestinationDirectoryPath(AppConfig.cachePath)
                        .setQuality(80)
                        .build()
                        .compressToFile(file)
                } else {
                    return file
                }
            }
        }
        // Reached both for an undecodable file and for a rejected aspect ratio, so both cases show
        // the same message.
        ToastUtils.showShort("图片宽高差距过大")
        return null
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, TextExtractionActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
