/*
 * Shows the result of a link extraction: the extracted video plays in an embedded player, and the
 * user can copy the title, link or text, ask for a text extraction, or save the video to public
 * storage. Intent extras are read lazily and drive both playback and the extraction requests.
 * downloadVideo, and updateMd5 when the MD5 toggle is on, moves the file into public storage and
 * stores its path in downloadFilePath. It then opens the tool panel, whose buttons pass that path
 * to the editing screens. viewModel.downloadState is the shared progress flag: 1 while
 * downloading, 2 once saved, and 0 after an error or a failed move. When remind is set, onResume
 * also checks the clipboard for a new link.
 */
package com.syvonia.android.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.config.HomeTool
import com.syvonia.android.databinding.ActivityExtractConfirmVideoBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.ConfirmVideoMore
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.dialog.MD5TipDialog
import com.syvonia.android.http.Serivce.DownLoadObserver
import com.syvonia.android.http.Serivce.DownloadManager
import com.syvonia.android.http.bean.DownloadInfo
import com.syvonia.android.module.view.tool.CuttingSizeActivity
import com.syvonia.android.module.view.tool.CuttingTimeActivity
import com.syvonia.android.module.view.tool.VideoEditActivity
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.MD5Utils
import com.syvonia.android.util.MatcherUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.util.SystemUtil
import com.syvonia.android.util.VPTool
import com.syvonia.android.view.VideoPlayer
import com.syvonia.android.vm.ExtractVideoViewModel
import com.syvonia.android.vm.ExtractViewModel
import com.syvonia.android.vm.MainViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.Logger

/**
 * Implements TextWatcher so that edits to the text reach viewModel.copywriter through
 * onTextChanged; the same instance is handed to the layout as the listener binding parameter.
 */
class ExtractConfirmVideoActivity : SimpleBaseActivity(), TextWatcher {
    @AVM
    internal lateinit var viewModel: ExtractVideoViewModel

    @GVM
    private lateinit var extractViewModel: ExtractViewModel
    private lateinit var homeTools: LinearLayoutCompat
    private lateinit var videoPlayer: VideoPlayer
    /**
     * Extras are read on first access, and a missing string extra becomes "", so later
     * isEmpty/isNotEmpty checks pick the branch instead of null checks.
     */
    private val sourceUrl by lazy { intent.getStringExtra("sourceUrl") ?: "" }
    private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }
    private val videoUrl by lazy { intent.getStringExtra("videoUrl") ?: "" }
    private val audioUrl by lazy { intent.getStringExtra("audioUrl") ?: "" }
    /**
     * Defaults to false when the extra is absent, although start passes true unless told
     * otherwise.
     */
    private val remind by lazy { intent.getBooleanExtra("remind", false) }
    private val compositeDisposable = CompositeDisposable()
    private lateinit var loadingView: ImageView
    /**
     * Resolved from mBinding on first use, so it must not be touched before the binding exists;
     * its first use is in onStart, after initView.
     */
    private val bannerLayout: FrameLayout by lazy { (mBinding as ActivityExtractConfirmVideoBinding).bannerLayout }

    @GVM
    private lateinit var mainViewModel: MainViewModel

    /**
     * Logs a page-entry event each time the config is built, then binds the layout with viewModel
     * as BR.vm and this activity as BR.listener.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        BuryingPointUtil.onEvent(mActivity, "enter_page_extract_result", "进入提取结果页面", arrayOf("resource_type"), arrayOf( "视频"))
        return DataBindingConfig(com.syvonia.android.R.layout.activity_extract_confirm_video, BR.vm, viewModel)
            .addBindingParams(BR.listener, this@ExtractConfirmVideoActivity)
    }

    override fun initView() {
        homeTools = (mBinding as ActivityExtractConfirmVideoBinding).homeTools
        loadingView = (mBinding as ActivityExtractConfirmVideoBinding).loadingView
        // The loading animation is given a linear interpolator so it runs at a constant speed.
        val animation =
            AnimationUtils.loadAnimation(this, com.syvonia.android.R.anim.loading)
        animation.interpolator = LinearInterpolator()
        loadingView.startAnimation(animation)

        viewModel.title.set(pageTitle)
        // Seeds the MD5 toggle from the stored preference, so the choice made in onMoreClick
        // carries over to later visits.
        viewModel.updateMD5.set(DataRepository.getInstance().extractVideoAutoMD5)
        videoPlayer = (mBinding as ActivityExtractConfirmVideoBinding).videoPlayer
        videoPlayer.setOnlyFullscreen(true)
        videoPlayer.setVideoPlayerListener(object : VideoPlayer.VideoPlayerListener {
            // The video path is set only once the player reports its surface is ready; with an
            // empty videoUrl (for example an audio-only result) a toast is shown and nothing is
            // loaded.
            override fun onSurfaceAvailable() {
                if (videoUrl.isEmpty()) {
                    ToastUtils.showShort("视频加载失败")
                    return
                }
                videoPlayer.setVideoPath(videoUrl)
            }

            // Each fullscreen or minimize request from the player is routed to one of the layout
            // and orientation methods below.
            override fun onHorizontalFullscreen() {
                changeToHorizontalLandscape()
            }

            override fun onVerticalFullscreen() {
                changeToVerticalLandscape()
            }

            override fun onMinimize() {
                changeToPortrait()
            }

            override fun onPlayState(playing: Boolean) {}

            override fun onVideoPrepared(mp: MediaPlayer?) {}
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Paired with onPause, which pauses the player; coming back to the activity re-triggers
        // the player's retry action.
        videoPlayer.onRetryClick()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the banner is reloaded each time the activity becomes visible.
        initAdLayout()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.refreshFreeNum(mActivity, null)
        // The clipboard prompt can come up on every resume while remind is true;
        // showClipboardDialog filters out links the repository says to skip.
        if (remind) {
            showClipboardDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onPauseClick()
    }

    override fun onDestroy() {
        // Cancels the extraction task, drops Rx subscriptions, releases the player and dismisses
        // any MD5 dialog before the base class tears down.
        viewModel.cancelTask(mActivity)
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        videoPlayer.release()
        if (md5TipDialog?.isShowing == true) {
            md5TipDialog?.dismiss()
            md5TipDialog = null
        }
        super.onDestroy()
    }

    /**
     * For non-VIP users the old banner views are removed before loading, so repeated onStart calls
     * do not stack banners; VIP users get the container hidden.
     */
    private fun initAdLayout() {
        if (!DataRepository.getInstance().vip()) {
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity,"YOUR_BANNER_AD_ID",bannerLayout)
        } else {
            bannerLayout.visibility = View.GONE
        }

    }

    /**
     * Restores the inline player: a 135×100 dp box with 12 dp side margins and a 14 dp top margin.
     * The cast requires the player's parent to be a FrameLayout.
     */
    private fun changeToPortrait() {
        viewModel.isFullscreen.set(false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val layoutParams = videoPlayer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width =
            SystemUtil.dip2px(mActivity , 135f)
        layoutParams.height =
            SystemUtil.dip2px( mActivity ,  100f)
        layoutParams.marginEnd = SizeUtils.dp2px(12f)
        layoutParams.marginStart = SizeUtils.dp2px(12f)
        layoutParams.topMargin = SizeUtils.dp2px(14f)
        videoPlayer.layoutParams = layoutParams
    }

    /**
     * Vertical fullscreen keeps portrait orientation and only stretches the player to fill its
     * parent with zero margins; changeToHorizontalLandscape differs only in forcing landscape.
     */
    private fun changeToVerticalLandscape() {
        viewModel.isFullscreen.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val layoutParams = videoPlayer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.marginEnd = 0
        layoutParams.marginStart = 0
        layoutParams.topMargin = 0
        videoPlayer.layoutParams = layoutParams
    }

    private fun changeToHorizontalLandscape() {
        viewModel.isFullscreen.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val layoutParams = videoPlayer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.marginEnd = 0
        layoutParams.marginStart = 0
        layoutParams.topMargin = 0
        videoPlayer.layoutParams = layoutParams
    }

    override fun onBackPressed() {
        // While fullscreen, back only minimizes the player; otherwise the caller receives
        // RESULT_OK.
        if (viewModel.isFullscreen.get()) {
            videoPlayer.onMinimizeClick()
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    fun onMoreClick() {
        val updateMD5 = viewModel.updateMD5.get()
        // The popup gets the current toggle value and reports the new one through this callback,
        // which updates the view model and persists it in the repository.
        val dismissCallback: Consumer<Boolean> = Consumer<Boolean> {
            viewModel.updateMD5.set(it)
            DataRepository.getInstance().setExtractVideoAutoMD5(it)
        }
        val more = ConfirmVideoMore(mActivity, updateMD5, dismissCallback)
        more.showAsDropDownMask((mBinding as ActivityExtractConfirmVideoBinding).more,5,0,0)
    }

    fun onCopyTitleClick() {
        ClipboardUtils.copyText(pageTitle)
        ToastUtils.showShort("标题已复制到剪贴板")
    }

    fun onCopyUrlClick() {
        BuryingPointUtil.onEvent(mActivity, "click_btn_copy_link", "在“提取结果”页面中，点击“复制链接”按钮",
            arrayOf("click_btn_copy_link"), arrayOf("click_btn_copy_link"))
        ClipboardUtils.copyText(videoUrl)
        // Passes the copied link to noReminderExtract, the same repository call
        // showClipboardDialog uses to decide whether to skip its prompt for a link.
        DataRepository.getInstance().noReminderExtract(videoUrl)
        ToastUtils.showShort("链接已复制到剪贴板")
    }

    /**
     * Every tool receives downloadFilePath, which stays "" until a save succeeds; the panel is
     * only opened after a successful save. Tools not listed are ignored.
     */
    fun onHomeToolClick(homeTool: HomeTool) {
        when (homeTool) {
            HomeTool.weight_reduction -> {
                WeightReductionActivity.start(mActivity, downloadFilePath,"确认视频页")
            }
            HomeTool.videoWm -> {
                VideoEditActivity.start(mActivity,downloadFilePath,"确认视频页")
            }
            HomeTool.trimmingSize -> {
                CuttingSizeActivity.start(mActivity,downloadFilePath,"确认视频页")
            }
            HomeTool.trimmingTime -> {
                CuttingTimeActivity.start(mActivity,downloadFilePath,"确认视频页")
            }
            else -> {}
        }
    }

    /**
     * Sets homeToolShow, then animates the panel's top margin from 0 to 86 dp. The cast requires
     * homeTools to sit in a LinearLayout.
     */
    fun onOpenHomeTool() {
        viewModel.homeToolShow.set( true)
        val valueAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(0f), SizeUtils.dp2px(86f))
        valueAnimator.addUpdateListener {
            val intValue = it.animatedValue as Int
            val layoutParams = homeTools.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = intValue
            homeTools.layoutParams = layoutParams
        }
        valueAnimator.start()
    }
    fun onCloseHomeTool() {
        viewModel.homeToolShow.set( false)
        // Animates the tool panel's top margin from 86 dp down to 0.
        val valueAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(86f), SizeUtils.dp2px(0f))
        valueAnimator.addUpdateListener {
            val intValue = it.animatedValue as Int
            val layoutParams = homeTools.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = intValue
            homeTools.layoutParams = layoutParams
        }
        valueAnimator.start()

    }

    fun onExtractCopywriterClick() {
        BuryingPointUtil.onEvent(mActivity, "click_btn_extract_subtitle", "在“提取结果”页面中，点击“确认提取文案”按钮",
            arrayOf("click_btn_extract_subtitle"), arrayOf("click_btn_extract_subtitle"))
        // Non-VIP users are sent to the purchase page. For VIP users a video link is preferred
        // over an audio one, with type 2 for video and 1 for audio; with neither URL, nothing
        // happens.
        if(!mainViewModel.vip()){
            BuyVipActivity.start(mActivity ,"确认视频页")
        }else {
            if (videoUrl.isNotEmpty()) {
                viewModel.extractTaskCreate(mActivity, sourceUrl,videoUrl, 2)//视频
            } else if (audioUrl.isNotEmpty()) {
                viewModel.extractTaskCreate(mActivity, sourceUrl,audioUrl, 1)//音频
            }
        }
    }

    fun onRestoreClick() {
        // Both restore actions overwrite the edited text with the last extraction result,
        // discarding the user's edits.
        viewModel.copywriter.set(viewModel.copywriterResult.get())
    }

    fun onRecoveryCopywriterClick() {
        viewModel.copywriter.set(viewModel.copywriterResult.get())
    }

    /**
     * Kept so that an open MD5 dialog can be dismissed before a new one replaces it, and again in
     * onDestroy.
     */
    var md5TipDialog: MD5TipDialog? = null

    fun onSavedClick() {
        // Only the cancel callback acts: it is bound to the "save again" button and repeats
        // downloadVideo. The OK button just closes.
        DialogUtil.showConfirm(mActivity, "请到系统相册查看", "重新保存", "知道了", object : DialogOnListener {
            override fun onBtnOk() {

            }

            override fun onBtnCancel() {
                downloadVideo()
            }
        })
    }

    fun onDownloadClick() {
        // Logs whether the MD5 toggle was on, then passes downloadVideo to
        // CommUtil.loadStoragePermission as the callback to run for the storage permission
        // request.
        BuryingPointUtil.onEvent(mActivity, "click_btn_save_to_album", "在“提取结果”页面中，点击“保存到相册”按钮",
            arrayOf("on_modify_md5"), arrayOf(if(viewModel.updateMD5.get() == true) "是" else "否"))
        CommUtil.loadStoragePermission(mActivity, { this.downloadVideo() }, "申请权限", "需要存储权限用于保存文件")
    }

    fun onCopyCopywriterClick() {
        val copywriter = viewModel.copywriter.get()
        // An empty text shows a toast and returns; a null value is not caught here and goes on to
        // the copy call.
        if (copywriter != null && copywriter.isEmpty()) {
            ToastUtils.showShort("暂无文案复制")
            return
        }
        ClipboardUtils.copyText(viewModel.copywriter.get())
        ToastUtils.showShort("文案已复制到剪贴板")
    }

    fun onContinueExtractClick() {//继续提取按钮
        BuryingPointUtil.onEvent(mActivity, "click_btn_again_extract", "在“提取结果”页面中，点击“继续提取”按钮",
            arrayOf("click_btn_again_extract"), arrayOf("click_btn_again_extract"))
        // Opens a fresh extraction page and finishes this one, so back does not return here.
        ExtractActivity.start(mActivity)
        finish()
    }

    fun onRechangeClick() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onRetryClick() {
        // Same video-before-audio choice as onExtractCopywriterClick, without the VIP check.
        if (videoUrl.isNotEmpty()) {
            viewModel.extractTaskCreate(mActivity, sourceUrl, videoUrl, 2)//视频
        } else if (audioUrl.isNotEmpty()) {
            viewModel.extractTaskCreate(mActivity,sourceUrl, audioUrl, 1)//音频
        }
    }
    /**
     * Absolute path of the last video moved into public storage; written by downloadVideo or
     * updateMd5 and read by onHomeToolClick.
     */
    internal var downloadFilePath = ""
    /**
     * Downloads into AppConfig.downloadPath under a millisecond-timestamp name, then moves the
     * file into AppConfig.PUBLIC_SD_FILE under a random UUID name. The move happens here directly,
     * or inside updateMd5 when the MD5 toggle is on.
     */
    fun downloadVideo() {

        // State 1 marks the download as running until onComplete or onError replaces it.
        viewModel.downloadState.set(1)
        val videoName = "${System.currentTimeMillis()}.mp4"
        DownloadManager.getInstance().download(
            videoUrl,
            videoName,
            AppConfig.downloadPath,
            object : DownLoadObserver() {
                override fun onComplete() {
                    val videoFile = File(AppConfig.downloadPath, videoName)
                    // With the toggle on, moving the file and updating state are left to
                    // updateMd5, which runs off the main thread.
                    if (viewModel.updateMD5.get() == true) {
                        updateMd5(videoFile)//修改md5
                    } else {
                        val file = File(
                            AppConfig.PUBLIC_SD_FILE,
                            "${UUID.randomUUID()}.mp4"
                        )
                        // Only a successful move triggers the media scan, records the path, sets
                        // state 2 and opens the tool panel; a failed move resets the state to 0.
                        if (FileUtils.move(videoFile, file)) {
                            ToastUtils.showShort("已保存到相册")
                            FileUtils.notifySystemToScan(file)
                            downloadFilePath = file.absolutePath
                            viewModel.downloadState.set(2)
                            onOpenHomeTool()
                        } else {
                            viewModel.downloadState.set(0)
                        }
                    }
                }

                override fun onNext(info: DownloadInfo) {
                    super.onNext(info)
                    // Progress is a whole percentage: 512 of 2048 units gives 512 * 100 / 2048 =
                    // 25.
                    viewModel.downloadProgress.set((info.progress * 100 / info.total).toInt())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.e(e)
                    viewModel.downloadState.set(0)
                }
            })
    }

    /**
     * On the IO dispatcher it hashes the file, lets VPTool rewrite it and hashes it again, then
     * switches to the main thread to move the file and show both hashes in MD5TipDialog (after
     * first, then before).
     */
    internal fun updateMd5(videoFile: File) {
        lifecycleScope.launch(Dispatchers.IO) {
            var beforeMd5 = MD5Utils.encode(videoFile.absolutePath)
            VPTool.updateMd5(videoFile.absolutePath)
            var afterMd5 = MD5Utils.encode(videoFile.absolutePath)
            withContext(Dispatchers.Main) {
                val file = File(
                    AppConfig.PUBLIC_SD_FILE,
                    "${UUID.randomUUID()}.mp4"
                )
                if (FileUtils.move(videoFile, file)) {
                    FileUtils.notifySystemToScan(file)
                    // Any dialog still showing from an earlier save is dismissed before the new
                    // one is created.
                    if (md5TipDialog?.isShowing == true) {
                        md5TipDialog?.dismiss()
                        md5TipDialog = null
                    }
                    md5TipDialog = MD5TipDialog(mActivity, afterMd5, beforeMd5)
                    md5TipDialog!!.show()
                    viewModel.downloadState.set(2)
                    downloadFilePath = file.absolutePath
                    onOpenHomeTool()
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Mirrors each edit into viewModel.copywriter, so the copy and restore actions work on the
        // current text.
        viewModel.copywriter.set(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun showClipboardDialog() {
        // Reads the clipboard 100 ms after this call, on the main thread, and prompts only when
        // every check passes. The clip must be plain text with a non-empty first item, the trimmed
        // text must contain a link that MatcherUtil.matcherHttp finds, and noReminderExtract must
        // return false for that link.
        Handler(Looper.getMainLooper()).postDelayed({
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!clipboardManager.hasPrimaryClip()) {
                return@postDelayed
            }
            if (clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) { //是否是text类型的数据
                val item = clipboardManager.primaryClip?.getItemAt(0)
                if (item?.text != null && item.text.toString() != "") {
                    val clipText = item.text.toString()

                    if (StringUtil.isEmpty(clipText)) {
                        return@postDelayed
                    }
                    val http = MatcherUtil.matcherHttp(clipText.trim { it <= ' ' })
                    if (StringUtil.isEmpty(http)) {
                        return@postDelayed
                    }
                    if (DataRepository.getInstance().noReminderExtract(http)) {
                        return@postDelayed
                    }
                    MaterialDialog.Builder(mActivity)
                            .limitIconToDefaultSize()
                            .title("要提取该链接吗？")
                            .content(http!!)
                            .positiveText("提取")
                            .negativeText("取消")
                            .stackingBehavior(StackingBehavior.ADAPTIVE)
                            .onPositive { dialog, which ->
                                DataRepository.getInstance().noReminderExtract(http)
                                // Accepting records the link with the repository, posts it to the
                                // shared extractViewModel.extractInput, and finishes with
                                // RESULT_OK so the extraction screen can take it up.
                                extractViewModel.extractInput.postValue(http)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }.onNegative { dialog, which -> dialog.dismiss() }
                            .show()
                }
            }
        }, 100)

    }
    companion object {
        @JvmStatic
        fun start(activity: Activity, sourceUrl : String, title: String?, videoUrl: String?,audioUrl: String?, remind: Boolean = true) {
            val intent = Intent(activity, ExtractConfirmVideoActivity::class.java)
            intent.putExtra("sourceUrl", sourceUrl)
            intent.putExtra("title", title)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("audioUrl", audioUrl)
            intent.putExtra("remind", remind)
            activity.startActivityForResult(intent, 100)
        }
    }

    /**
     * The base class is told this page is fullscreen and uses a light status bar style.
     */
    override fun isFullScreen(): Boolean {
         return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }
}
