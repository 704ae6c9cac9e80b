/*
 * Runs one video-tool export, shows its progress, and then offers follow-up tools on the result. A
 * caller opens the screen through start(), which packs the source path, a HomeTool and a parcel
 * for that tool. export() uses the tool to pick the matching ExportViewModel method, and that
 * method's completion callback clears saving, fills the progress bar and records whether the save
 * worked. LiveData from the view model drives the progress, the cover image and the free-use
 * count, which is forwarded to MainViewModel. A wake lock is held from onResume to onPause, and
 * onDestroy cancels the export and tears down FFmpeg and any preview player.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.os.PowerManager
import android.view.View

import com.android.iplayer.controller.VideoController
import com.android.iplayer.widget.VideoPlayer
import com.android.iplayer.widget.controls.ControlCompletionView
import com.android.iplayer.widget.controls.ControlFunctionBarView
import com.android.iplayer.widget.controls.ControlGestureView
import com.android.iplayer.widget.controls.ControlLoadingView
import com.android.iplayer.widget.controls.ControlStatusView
import com.android.iplayer.widget.controls.ControlToolBarView
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adapter.SaveToolListAdapter
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.ACData
import com.syvonia.android.bean.CSData
import com.syvonia.android.bean.CTData
import com.syvonia.android.bean.ComData
import com.syvonia.android.bean.DLData
import com.syvonia.android.bean.SCData
import com.syvonia.android.bean.UMData
import com.syvonia.android.bean.VEData
import com.syvonia.android.bean.VMData
import com.syvonia.android.bean.VRData
import com.syvonia.android.bean.VSData
import com.syvonia.android.bean.WRData
import com.syvonia.android.config.HomeTool
import com.syvonia.android.databinding.ActivityExportBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.dialog.SYBTextDialog
import com.syvonia.android.module.view.tool.CuttingSizeActivity
import com.syvonia.android.module.view.tool.CuttingTimeActivity
import com.syvonia.android.module.view.tool.ReplayActivity
import com.syvonia.android.module.view.tool.SettingCoverActivity
import com.syvonia.android.module.view.tool.UpdateVideoMD5Activity
import com.syvonia.android.module.view.tool.VideoCompressionActivity
import com.syvonia.android.module.view.tool.VideoEditActivity
import com.syvonia.android.module.view.tool.VideoSpeedActivity
import com.syvonia.android.vm.ExportViewModel
import com.syvonia.android.vm.MainViewModel

import io.microshow.rxffmpeg.RxFFmpegInvoke

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.Logger

class ExportActivity : SimpleBaseActivity() {

    /**
     * Runs each export, owns the saving and saveSuccess flags, and emits progress, cover and free
     * count; the layout also receives it as vm.
     */
    @AVM
    private lateinit var viewModel: ExportViewModel

    /**
     * Shared model whose only use here is to receive each freeNum value.
     */
    @GVM
    private lateinit var mainViewModel: MainViewModel

    /**
     * Lazy so the cast runs only after the base class has created mBinding, which must be
     * ActivityExportBinding to match R.layout.activity_export.
     */
    private val bannerLayout by lazy {
        (mBinding as ActivityExportBinding).bannerLayout
    }

    /**
     * Lazy for the same reason; it takes both the streamed progress and the final 100, plus the
     * cover bitmap.
     */
    val progressBar by lazy {
        (mBinding as ActivityExportBinding).progressBar
    }

    private val tool by lazy {
        // Precondition: the intent holds a HomeTool under EXTRA_TOOL, as start() writes it.
        // Without it the cast throws on first read, which is already during binding setup through
        // adapter.
        intent.getSerializableExtra(EXTRA_TOOL) as HomeTool
    }

    private val adapter by lazy {
        // HomeTool builds the follow-up list from the current tool's operation_type, so the list
        // depends on tool and is first built inside initDataBindingConfig.
        SaveToolListAdapter(HomeTool.finByOperationType(tool.operation_type))
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        // The layout gets viewModel as vm, this activity as listener so its public click methods
        // can be bound, and the follow-up list adapter.
        return DataBindingConfig(R.layout.activity_export, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.adapter, adapter)
    }

    override fun onResume() {
        super.onResume()
        // Keep the screen on while the export is running
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A new lock is created on every resume and released in onPause, so each visible period
        // holds its own lock.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "KeepScreenOnTag")
        // The timeout is 1000 * 60 * 100 = 6,000,000 ms, which is 100 minutes, after which the
        // lock lapses on its own.
        wakeLock?.acquire(1000 * 60 * 100L)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the acquire in onResume; the export itself is not stopped here.
        wakeLock?.release()
        // Only stops playback; the player object stays until the next startFullScreen or
        // onDestroy.
        videoPlayer?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The running export is cancelled here, not on pause. This releases the player and the
        // FFmpeg instance for good.
        viewModel.cancel()
        RxFFmpegInvoke.getInstance().onCancel()
        RxFFmpegInvoke.getInstance().exit()
        videoPlayer?.onDestroy()
        RxFFmpegInvoke.getInstance().onDestroy()
    }

    override fun initView() {
        // Observers use this activity as lifecycle owner, so updates reach the views only while it
        // is active and stop at destroy.
        viewModel.exportProgress.observe(this) {
            Logger.e("progress > $it")
            progressBar.setProgress(it)
        }
        viewModel.videoCover.observe(this) {
            // The cover is loaded as a Bitmap into a bare CustomTarget so the progress bar can
            // draw it itself instead of an ImageView showing it.
            Glide.with(mActivity).asBitmap().load(it).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    progressBar.setCover(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        viewModel.freeNum.observe(this) {
            // Keeps the shared count in step with what the export reported.
            mainViewModel.setFreeNum(it)
        }
        initAd()
        // A tapped tool opens its editing screen on viewModel.videoPath() with the same source
        // label. delWm and any other value fall to else and do nothing, even though export()
        // handles delWm.
        adapter.setOnItemListener {
            when (it) {
                HomeTool.weight_reduction -> WeightReductionActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.videoWm -> VideoEditActivity.start(mActivity, viewModel.videoPath(), "保存到相册页")
                HomeTool.adjust_canvas -> AdjustCanvasActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.trimmingSize -> CuttingSizeActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.videoTransmission -> VideoSpeedActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.trimmingTime -> CuttingTimeActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.video_mirroring -> VideoMirroringActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.videoReplay -> ReplayActivity.start(mActivity, viewModel.videoPath(), "保存到相册页")
                HomeTool.videoCompression -> VideoCompressionActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.updateMD5 -> UpdateVideoMD5Activity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                HomeTool.settingCover -> SettingCoverActivity.start(
                    mActivity,
                    viewModel.videoPath(),
                    "保存到相册页"
                )
                else -> {}
            }
        }
        // Runs last, so every observer above is in place before the view model starts emitting
        // progress.
        export()
    }

    private fun initAd() {
        if (DataRepository.getInstance().vip() || !NetworkUtils.isConnected()) {
            // 开通会员
            // 没有网络
            bannerLayout.visibility = View.GONE
        } else {
            // 普通用户展示广告
            bannerLayout.removeAllViews()
            // The container was emptied first, so a repeated load leaves only one banner in it.
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        }
    }

    fun export() {
        // A missing path extra is passed on as an empty string rather than null.
        val videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH) ?: ""
        // Each branch reads EXTRA_DATA as the parcel class of its tool. If that extra is missing,
        // let skips the call, no export starts and the bar keeps its initial state.
        when (tool) {
            HomeTool.weight_reduction -> {
                intent.getParcelableExtra<WRData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportWeightReduction(mActivity, videoPath, data) {
                        // The callback is posted to the main thread because it touches views and
                        // bound fields. saving goes false first so the close dialogs stop
                        // appearing, then the bar is set to 100 and the callback's result is
                        // stored in saveSuccess. The branches below repeat this exactly, each with
                        // its own parcel class and export method.
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.videoWm -> {
                intent.getParcelableExtra<VEData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportAddWatermark(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.adjust_canvas -> {
                intent.getParcelableExtra<ACData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportAdjustCanvas(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.trimmingSize -> {
                intent.getParcelableExtra<CSData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportCuttingSize(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.videoTransmission -> {
                intent.getParcelableExtra<VSData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportVideoSpeed(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.trimmingTime -> {
                intent.getParcelableExtra<CTData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportCuttingTime(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.video_mirroring -> {
                intent.getParcelableExtra<VMData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportVideoMirror(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.videoReplay -> {
                intent.getParcelableExtra<VRData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportVideoReverse(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.videoCompression -> {
                intent.getParcelableExtra<ComData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportVideoCompress(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.updateMD5 -> {
                intent.getParcelableExtra<UMData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportUpdateMd5(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            HomeTool.settingCover -> {
                intent.getParcelableExtra<SCData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportSettingCover(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            // The only tool exported here that the follow-up list listener has no case for.
            HomeTool.delWm -> {
                intent.getParcelableExtra<DLData>(EXTRA_DATA)?.let { data ->
                    viewModel.exportDelLogo(mActivity, videoPath, data) {
                        runOnUiThread {
                            viewModel.saving.set(false)
                            progressBar.setProgress(100)
                            viewModel.saveSuccess.set(it)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The empty override without super means the system back key never closes this screen; leaving
     * goes through onBackClick or toHomeClick.
     */
    override fun onBackPressed() {

    }

    fun onBackClick() {
        // While saving, closing asks first. The cancel button finishes the activity, whose
        // onDestroy then cancels the export; the OK handler is empty, so the screen stays.
        if (viewModel.saving.get()) {
            SYBTextDialog(this).setTextOnListener(object : DialogOnListener {
                override fun onBtnCancel() {
                    finish()
                }

                override fun onBtnOk() {
                }
            }).setCancelBtnText("直接关闭", false).setOKBtnText("取消", true)
                .setContentText("视频尚未保存完成，确认关闭吗？").show()
        } else {
            // Nothing is being saved, so the screen closes at once.
            finish()
        }
    }

    fun toHomeClick() {
        // Uses the same confirmation as onBackClick, but the confirming button starts MainActivity
        // instead of finishing.
        if (viewModel.saving.get()) {
            SYBTextDialog(this).setTextOnListener(object : DialogOnListener {
                // MainActivity is started on top without finishing this screen. The export keeps
                // running until this screen is destroyed.
                override fun onBtnCancel() {
                    MainActivity.start(mActivity)
                }

                override fun onBtnOk() {
                }
            }).setCancelBtnText("直接关闭", false).setOKBtnText("取消", true)
                .setContentText("视频尚未保存完成，确认关闭吗？").show()
        } else {
            MainActivity.start(mActivity)
        }
    }

    /**
     * The preview player is set by startFullScreen or from outside through setVideoPlayer, and it
     * is null until either runs.
     */
    private var videoPlayer: VideoPlayer? = null

    fun setVideoPlayer(videoPlayer: VideoPlayer?) {
        this.videoPlayer = videoPlayer
    }

    fun getVideoPlayer(): VideoPlayer? {
        return videoPlayer
    }

    fun startFullScreen() {
        // Each call destroys the previous player, builds a fresh one and replaces the field.
        // onPause stops it, and onDestroy destroys whichever player the field then holds.
        videoPlayer?.onDestroy()
        videoPlayer = VideoPlayer(this)
        videoPlayer?.setBackgroundColor(Color.parseColor("#000000"))
        videoPlayer?.let {
            // The controller is built from the player's own context and attached before any
            // widgets are added to it.
            val videoController = VideoController(it.context)
            videoPlayer?.setController(videoController)
            val cvControlToolBar = ControlToolBarView(this)
            val cvControlFunctionBar = ControlFunctionBarView(this)
            cvControlFunctionBar.showSoundMute(true, false)
            val cvControlStatus = ControlStatusView(this)
            val cvControlGesture = ControlGestureView(this)
            val cvControlCompletion = ControlCompletionView(this)
            val cvControlLoading = ControlLoadingView(this)
            // These six widgets together make up the full-screen controls, including the mute
            // switch configured above.
            videoController.addControllerWidget(
                cvControlToolBar,
                cvControlFunctionBar,
                cvControlStatus,
                cvControlGesture,
                cvControlCompletion,
                cvControlLoading
            )
            videoPlayer?.setLandscapeWindowTranslucent(true)
            // The preview plays once and starts with sound on.
            videoPlayer?.setLoop(false)
            videoPlayer?.setSoundMute(false)
            videoPlayer?.setZoomModel(0)
            // Asks for progress callbacks spaced 300 ms apart.
            videoPlayer?.setProgressCallBackSpaceMilliss(300)
            // Plays whatever viewModel.videoPath() returns at call time, the same path the
            // follow-up tools receive.
            videoPlayer?.setDataSource(viewModel.videoPath())
            videoPlayer?.startFullScreen()
            // Full-screen mode is entered first, and loading then starts asynchronously.
            videoPlayer?.prepareAsync()
        }
    }

    /**
     * Null until the first onResume, which is why onPause uses a safe call.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * A fixed true for the base class's full-screen hook.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * A fixed false for the base class's dark status bar hook.
     */
    override fun isStatusBarDark(): Boolean {
        return false
    }

    companion object {
        /**
         * These keys are shared by start() and by the reads in tool and export().
         */
        private const val EXTRA_TOOL = "tool"
        private const val EXTRA_VIDEO_PATH = "videoPath"
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun start(
            activity: Activity,
            videoPath: String,
            tool: HomeTool,
            data: Parcelable
        ) {
            // data must be the parcel class that export() reads for the given tool, for example
            // WRData for weight_reduction.
            activity.startActivity(Intent(activity, ExportActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_PATH, videoPath)
                // tool reads this back with getSerializableExtra, so the value must survive as a
                // Serializable extra.
                putExtra(EXTRA_TOOL, tool)
                putExtra(EXTRA_DATA, data)
            })
        }
    }
}
