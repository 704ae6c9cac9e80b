/*
 * Shows the result of recognising text from a picked video, a link's video or an image, and lets
 * the user edit, copy or save it. The "type" extra chooses the path. Images go straight to
 * viewModel.discern. Videos and links first load into VideoPlayer, and discern runs from
 * onVideoPrepared once the duration is known and within the allowed limit. The path field and
 * viewModel.discernState are shared by the player callbacks, the re-pick and retry handlers: each
 * resets discernState to none before recognition runs again. Fullscreen changes swap layout params
 * and orientation, and the text tools rewrite viewModel.input in place.
 */
package com.syvonia.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityCopywriterResultBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.GetPathFromUri
import com.syvonia.android.util.SystemUtil
import com.syvonia.android.view.VideoPlayer
import com.syvonia.android.vm.CopywriterResultViewModel
import com.syvonia.android.vm.ProcessState

import io.github.solrera.avoidonresult.AvoidOnResult

import java.util.Locale
import java.util.concurrent.TimeUnit

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig

class CopywriterResultActivity : SimpleBaseActivity() {

    /**
     * Type codes travel in the "type" extra; when the extra is missing, type reads as type_video.
     */
    companion object {
        const val type_video = 1
        const val type_url = 2
        const val type_image = 3

        @JvmStatic
        fun start(activity: Activity, type: Int, sourceUrl: String, path: String, title: String = "") {
            val intent = Intent(activity, CopywriterResultActivity::class.java)
            intent.putExtra("sourceUrl", sourceUrl)
            intent.putExtra("path", path)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Activity, type: Int, path: String, title: String = "") {
            val intent = Intent(activity, CopywriterResultActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    private lateinit var videoPlayer: VideoPlayer
    private lateinit var videoTitleView: TextView
    private lateinit var videoTitleCopy: ImageView
    private lateinit var loadingView: ImageView
    private lateinit var bannerLayout: FrameLayout
    /**
     * Each extra is read once from the launching intent on first access, and a missing string
     * extra becomes "".
     */
    private val sourceUrl by lazy { intent.getStringExtra("sourceUrl") ?: "" }
    private val videoTitle by lazy { intent.getStringExtra("title") ?: "" }
    private val type by lazy { intent.getIntExtra("type", type_video) }
    /**
     * Assigned in getExtraDatas and replaced by onRechangeClick, so later discern, download and
     * playback calls use the most recently chosen file.
     */
    lateinit var path: String

    @AVM
    lateinit var viewModel: CopywriterResultViewModel

    override fun getExtraDatas(intent: Intent?) {
        super.getExtraDatas(intent)
        path = intent?.getStringExtra("path") ?: ""
    }

    /**
     * The layout gets the view model as vm and this activity as listener, which is why the click
     * handlers below are public.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_copywriter_result, BR.vm, viewModel)
                .addBindingParams(BR.listener, this)
    }

    private fun initAnimLoading() {
        loadingView = (mBinding as ActivityCopywriterResultBinding).loadingView
        val animation = AnimationUtils.loadAnimation(this, R.anim.loading)
        animation.interpolator = LinearInterpolator()
        loadingView.startAnimation(animation)
    }

    override fun initView() {
        videoTitleView = (mBinding as ActivityCopywriterResultBinding).videoTitle
        videoTitleCopy = (mBinding as ActivityCopywriterResultBinding).videoTitleCopy

        // The title row is filled only for links; for other types it keeps whatever the layout
        // sets.
        if (type == type_url) {
            videoTitleView.text = videoTitle
            // Posted so it runs after layout: TextView.getLayout is null and widths are zero
            // before the view is measured.
            videoTitleCopy.post {
                val layout = videoTitleView.layout
                val lineCount = layout.lineCount
                videoTitleCopy.visibility = if (videoTitle.isEmpty()) View.GONE else View.VISIBLE
                // Keeps at most two lines. If line two would run under the copy icon, it loses its
                // last four characters and gains an ellipsis. Example: view width 600 and icon
                // width 48 leave 552 px, so a second line measuring 560 px is trimmed and one of
                // 500 px is kept whole.
                if (lineCount >= 2) {
                    val width = videoTitleView.width
                    val paint = videoTitleView.paint
                    val secondWidth = paint.measureText(videoTitle.substring(layout.getLineStart(1), layout.getLineEnd(1)))

                    val stringBuilder = StringBuffer()
                    if (secondWidth > (width - videoTitleCopy.width)) {
                        stringBuilder.apply {
                            append(videoTitle.substring(layout.getLineStart(0), layout.getLineEnd(0)))
                            append(videoTitle.substring(layout.getLineStart(1), layout.getLineEnd(1) - 4))
                            append("…")
                        }
                    } else {
                        stringBuilder.append(videoTitle.substring(layout.getLineStart(0), layout.getLineEnd(1)))
                    }
                    videoTitleView.text = stringBuilder
                } else {
                    videoTitleView.text = videoTitle
                }
            }
        }

        bannerLayout = (mBinding as ActivityCopywriterResultBinding).bannerLayout
        videoPlayer = (mBinding as ActivityCopywriterResultBinding).videoPlayer
        initAnimLoading()
        viewModel.processType.set(type)
        if (type == type_image) {
            // Images need no player, so recognition starts at once with an empty source URL.
            viewModel.discern(mActivity, "", path)
        } else {
            initVideoPlayLayout()
            videoPlayer.setVideoPlayerListener(object : VideoPlayer.VideoPlayerListener {
                override fun onPlayState(play: Boolean) {
                }

                // The file is handed to the player only once its surface exists.
                override fun onSurfaceAvailable() {
                    if (type != type_image) {
                        videoPlayer.setVideoPath(path)
                    }
                }

                override fun onHorizontalFullscreen() {
                    changeToHorizontalLandscape()
                }

                override fun onVerticalFullscreen() {
                    changeToVerticalLandscape()
                }

                override fun onMinimize() {
                    changeToPortrait()
                }

                override fun onVideoPrepared(mp: MediaPlayer?) {
                    // Example: 125,000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as
                    // "02:05"; a null player gives "00:00".
                    val duration = mp?.duration?.toLong() ?: 0
                    val videoDuration = String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
                    viewModel.linkVideoDuration.set(videoDuration)
                    // Prepare can fire again, for example after a new video is picked. Only the
                    // none state continues, so the duration label still updates but recognition is
                    // not restarted while a previous result or run stands.
                    if (viewModel.discernState.get() != ProcessState.none) {
                        return
                    }
                    // audioFileDuration is multiplied by 1000 to compare with milliseconds.
                    // Example: a limit of 300 gives 300,000 ms, so a 301,000 ms video goes to
                    // timeLimitExceeded instead of discern.
                    if (mp?.duration!! > (DataRepository.getInstance().audioFileDuration * 1000)) {
                        viewModel.timeLimitExceeded(DataRepository.getInstance().audioFileDuration * 1000)
                    } else if (type == type_url || type == type_video) {
                        viewModel.discern(mActivity, sourceUrl, path)
                    }
                }

            })
        }

    }

    /**
     * Runs on every start; removeAllViews in initAdLayout keeps banners from stacking when the
     * screen returns.
     */
    override fun onStart() {
        super.onStart()
        initAdLayout()
    }

    /**
     * Non-VIP users get a fresh banner in bannerLayout; VIP users have the container hidden.
     */
    private fun initAdLayout() {
        val vip = DataRepository.getInstance().vip()
        if (!vip) {
            this.bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", this.bannerLayout)
        } else {
            this.bannerLayout.visibility = View.GONE
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onPauseClick()
    }

    /**
     * The player is released and cancelTask is set on the view model before the base teardown.
     */
    override fun onDestroy() {
        videoPlayer.release()
        viewModel.cancelTask = true
        super.onDestroy()
    }

    fun onlineHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    /**
     * Links shrink the player to 1×1 px, so the video only loads to give its duration and trigger
     * recognition. Other types get full width at 220 dp with margins. Also called from
     * changeToPortrait to undo fullscreen sizing.
     */
    private fun initVideoPlayLayout() {
        val videoParams = videoPlayer.layoutParams as LinearLayout.LayoutParams
        if (type == type_url) {
            videoParams.width = 1
            videoParams.height = 1
            videoParams.marginEnd = SizeUtils.dp2px(12F)
            videoParams.topMargin = 0
            videoParams.marginStart = SizeUtils.dp2px(12F)
        } else {
            videoParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            videoParams.height = SystemUtil.dip2px(mActivity, 220F)
            videoParams.marginEnd = SizeUtils.dp2px(12F)
            videoParams.topMargin = SizeUtils.dp2px(14F)
            videoParams.marginStart = SizeUtils.dp2px(12F)
        }
        videoPlayer.layoutParams = videoParams
    }

    /**
     * Leaving fullscreen restores the normal layout; for links playback is also paused, since
     * their player is back to 1×1 px.
     */
    private fun changeToPortrait() {
        viewModel.fullscreenVideo.set(false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initVideoPlayLayout()
        when (type) {
            type_url -> videoPlayer.onPauseClick()
        }
    }

    /**
     * Fills the parent with no margins while staying portrait; changeToHorizontalLandscape differs
     * only in forcing landscape.
     */
    private fun changeToVerticalLandscape() {
        viewModel.fullscreenVideo.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val videoParams = videoPlayer.layoutParams as LinearLayout.LayoutParams
        videoParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        videoParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        videoParams.marginEnd = 0
        videoParams.marginStart = 0
        videoParams.topMargin = 0
        videoPlayer.layoutParams = videoParams
    }

    private fun changeToHorizontalLandscape() {
        viewModel.fullscreenVideo.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val videoParams = videoPlayer.layoutParams as LinearLayout.LayoutParams
        videoParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        videoParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        videoParams.marginEnd = 0
        videoParams.marginStart = 0
        videoParams.topMargin = 0
        videoPlayer.layoutParams = videoParams
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // While fullscreen, back asks the player to minimize instead of closing the screen.
        if (viewModel.fullscreenVideo.get()) {
            videoPlayer.onMinimizeClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Playback is started before fullscreen is requested.
     */
    fun onFullscreenPlay() {
        videoPlayer.onPlayClick()
        videoPlayer.onFullscreenClick()
    }

    fun onCopyInputClick() {
        ClipboardUtils.copyText(videoTitle)
        ToastUtils.showShort("标题已复制到剪贴板")
    }

    /**
     * Runs inside the storage-permission callback. State 0 downloads. State 1 shows a confirm
     * dialog whose cancel button downloads again and whose OK button does nothing. Other states
     * are ignored.
     */
    fun onSaveLinkVideoClick() {
        CommUtil.loadStoragePermission(mActivity, {
            when (viewModel.urlDownloadState) {
                0 -> viewModel.download(path)
                1 -> {
                    DialogUtil.showConfirm(mActivity, "请到系统相册查看", "重新保存", "知道了", object : DialogOnListener {
                        override fun onBtnCancel() {
                            viewModel.download(path)
                        }

                        override fun onBtnOk() {

                        }
                    })
                }
            }
        }, "权限申请", "即将去下载视频，需要外部存储写权限。请在下个弹窗中点击“允许”。")
    }

    /**
     * Video re-picks a file and reloads the player. Link simply closes the screen. Image re-picks
     * and recognises immediately, because it has no prepare callback to do that.
     */
    fun onRechangeClick() {
        when (type) {
            type_video -> {
                CommUtil.loadPickerPermission(mActivity) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "video/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    val avoidOnResult = AvoidOnResult(mActivity)
                    avoidOnResult.startForResult(intent) { resultCode, data -> //跳转返回
                        if (resultCode == RESULT_OK && data != null && data.data != null) {
                            try {
                                val path = GetPathFromUri.getPath(mActivity, data.data)
                                // If path resolution throws, a toast is shown and the old path
                                // stays, since the assignment comes after the call that can fail.
                                videoPlayer.setVideoPath(path)
                                this.path = path
                                // Resetting to none lets the next onVideoPrepared start
                                // recognition for the new file.
                                viewModel.discernState.set(ProcessState.none)
                            } catch (e: Exception) {
                                ToastUtils.showShort("视频加载失败")
                            }
                        }
                    }
                }
            }
            type_url -> {
                finish()
            }
            type_image -> {
                CommUtil.loadPickerPermission(mActivity) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)

                    val avoidOnResult = AvoidOnResult(mActivity)
                    avoidOnResult.startForResult(intent) { resultCode, data -> //跳转返回
                        if (resultCode == RESULT_OK && data != null && data.data != null) {
                            val path = GetPathFromUri.getPath(mActivity, data.data)
                            this.path = path
                            viewModel.discernState.set(ProcessState.none)
                            viewModel.discern(mActivity, sourceUrl, this.path)
                        }
                    }
                }
            }
        }
    }

    fun onRetryClick() {
        // Resets to none, the state onVideoPrepared also requires, then reruns recognition with
        // the current source and path.
        viewModel.discernState.set(ProcessState.none)
        viewModel.discern(mActivity, sourceUrl, path)
    }

    fun onRestoreClick() {
        // Puts the recognised result back into the editor and sets the toggle so the next
        // line-break click removes breaks.
        viewModel.input.set(viewModel.result.get())
        viewModel.removeLinefeed.set(true)
    }

    /**
     * When removeLinefeed is true, runs of newlines collapse to one and each becomes a space:
     * "a\n\n\nb\nc" → "a\nb\nc" → "a b c". Otherwise runs of spaces collapse and each space
     * becomes a newline, including spaces that were in the text originally. The flag flips after
     * every click.
     */
    fun onChangeLineFeedClick() {
        var input: String = viewModel.input.get() ?: ""
        if (viewModel.removeLinefeed.get()) {
            while (input.contains("\n\n")) {
                input = input.replace("\n\n", "\n")
            }
            viewModel.input.set(input.replace("\n", " "))
        } else {
            while (input.contains("  ")) {
                input = input.replace("  ", " ")
            }
            viewModel.input.set(input.replace(" ", "\n"))
        }
        viewModel.removeLinefeed.set(!viewModel.removeLinefeed.get())
    }

    fun onCopyContentClick() {
        // Only an empty string stops here; a null input skips the check and is passed to copyText.
        if (viewModel.input.get() != null && viewModel.input.get()!!.isEmpty()) {
            ToastUtils.showShort("暂无文案复制")
            return
        }
        ClipboardUtils.copyText(viewModel.input.get())
        ToastUtils.showShort("已复制")
    }

}
