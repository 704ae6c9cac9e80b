/*
 * Shows a video found by an earlier extraction step: it plays the video from its URL, lets the
 * user copy the title or link, and saves the video to the phone. The caller passes title and
 * videoUrl as intent extras through start(), and getExtraDatas reads them back. The player only
 * receives its path once its surface exists, and its fullscreen callbacks resize it through three
 * layout methods. Saving first downloads to AppConfig.downloadPath, then either moves the file to
 * a public folder or writes a copy with a changed MD5 and shows both hashes. Each resume also
 * offers to extract an http link found on the clipboard.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityExtractVideoSuccessBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.dialog.MD5TipDialog
import com.syvonia.android.http.Serivce.DownLoadObserver
import com.syvonia.android.http.Serivce.DownloadManager
import com.syvonia.android.http.bean.DownloadInfo
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.MD5Utils
import com.syvonia.android.util.MatcherUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.util.SystemUtil
import com.syvonia.android.view.VideoPlayer
import com.syvonia.android.vm.ExtractVideoViewModel
import com.syvonia.android.vm.ExtractViewModel
import com.syvonia.android.vm.MainViewModel

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileInputStream
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.Logger

import zlc.season.rxdownload4.delete

class ExtractVideoSuccessActivity : SimpleBaseActivity() {

    /**
     * Bound into the layout as BR.vm; it holds the title, updateMD5, isFullscreen, downloadState
     * and downloadProgress fields that this screen reads and writes. downloadState is set to 1
     * when a download starts, 2 on success and 0 on any failure.
     */
    @AVM
    lateinit var viewModel: ExtractVideoViewModel

    /**
     * Only used to post a clipboard link into extractInput just before this screen finishes.
     */
    @GVM
    private lateinit var extractViewModel: ExtractViewModel

    /**
     * Its refreshFreeNum is called on every onResume.
     */
    @GVM
    private lateinit var mainViewModel: MainViewModel

    private lateinit var videoPlayer: VideoPlayer

    /**
     * Kept so that an older MD5 dialog can be dismissed before a new one is shown, and again in
     * onDestroy.
     */
    var md5TipDialog: MD5TipDialog? = null

    /**
     * Lazy because mBinding must exist before the cast; the first access happens in onStart
     * through initAdLayout.
     */
    private val bannerLayout: FrameLayout by lazy { (mBinding as ActivityExtractVideoSuccessBinding).bannerLayout }

    companion object {
        @JvmStatic
        fun start(activity: Activity, title: String?, videoUrl: String?) {
            // The extra keys must match the ones read in getExtraDatas; either value may be null.
            val intent = Intent(activity, ExtractVideoSuccessActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("videoUrl", videoUrl)
            activity.startActivity(intent)
        }
    }

    override fun getExtraDatas(intent: Intent) {
        title = intent.getStringExtra("title")
        videoUrl = intent.getStringExtra("videoUrl")
    }

    private var videoUrl: String? = null
    private var title: String? = null

    private val compositeDisposable = CompositeDisposable()

    override fun initDataBindingConfig(): DataBindingConfig {

        // Logs the page-entry event each time the binding config is built, tagged with the video
        // resource type.
        BuryingPointUtil.onEvent(mActivity,
            "enter_page_extract_result",
            "进入提取结果页面",
            arrayOf("resource_type"),
            arrayOf("视频"))

        // The activity itself is bound as BR.listener, so the layout's click handlers call the
        // public onXxxClick methods below.
        return DataBindingConfig(R.layout.activity_extract_video_success, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
    }

    override fun initView() {

        viewModel.title.set(title)

        // The checkbox starts from the saved preference; onDownloadClick writes the user's choice
        // back.
        viewModel.updateMD5.set(DataRepository.getInstance().extractVideoAutoMD5)

        videoPlayer = (mBinding as ActivityExtractVideoSuccessBinding).videoPlayer

        videoPlayer.setVideoPlayerListener(
            object : VideoPlayer.VideoPlayerListener {
                override fun onSurfaceAvailable() {
                    // A null URL does nothing at all. An empty string shows a toast, and the
                    // return exits onSurfaceAvailable itself, since let is inline.
                    videoUrl?.let {
                        if (StringUtil.isEmpty(videoUrl)) {
                            ToastUtils.showShort("视频加载失败")
                            return
                        }
                        videoPlayer.setVideoPath(it)
                    }
                }

                override fun onVideoPrepared(mediaPlayer: MediaPlayer?) {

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

                override fun onPlayState(isPlaying: Boolean) {

                }
            }
        )
    }


    override fun onRestart() {
        super.onRestart()

    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so a non-VIP user gets a fresh banner each time the screen
        // becomes visible.
        initAdLayout()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.refreshFreeNum(mActivity, null)
        // Resuming is also when a link copied in another app would first be visible, so the
        // clipboard check runs here.
        showClipboardDialog()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the screen loses the foreground; nothing resumes it
        // automatically.
        videoPlayer.onPauseClick()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy: disposables first, then the player, then any open
        // MD5 dialog.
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

    private fun initAdLayout() {
        if (!DataRepository.getInstance().vip()) {
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity,
                                     "46ee5fba80676b3be0",
                                     bannerLayout)
        } else {
            bannerLayout.visibility = View.GONE
        }
    }

    /**
     * Restores the embedded size: full width, 220dp tall, 12dp side margins and a 14dp top margin.
     */
    private fun changeToPortrait() {
        viewModel.isFullscreen.set(false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val layoutParams = videoPlayer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = SystemUtil.dip2px(mActivity, 220f)
        layoutParams.marginEnd = SizeUtils.dp2px(12f)
        layoutParams.marginStart = SizeUtils.dp2px(12f)
        layoutParams.topMargin = SizeUtils.dp2px(14f)
        videoPlayer.layoutParams = layoutParams
    }

    /**
     * Fills the parent but keeps portrait orientation; only changeToHorizontalLandscape rotates
     * the screen.
     */
    private fun changeToVerticalLandscape() {
        viewModel.isFullscreen.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val layoutParams = videoPlayer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.marginEnd = 0
        layoutParams.marginStart = 0
        layoutParams.topMargin = 0
        videoPlayer.layoutParams = layoutParams
    }

    private fun changeToHorizontalLandscape() {
        viewModel.isFullscreen.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val layoutParams = videoPlayer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.marginEnd = 0
        layoutParams.marginStart = 0
        layoutParams.topMargin = 0
        videoPlayer.layoutParams = layoutParams
    }

    override fun onBackPressed() {
        // In fullscreen, back goes through the player's minimize action, which triggers onMinimize
        // and therefore changeToPortrait, instead of leaving the screen.
        if(viewModel.isFullscreen.get()){
            videoPlayer.onMinimizeClick()
        }else{
            super.onBackPressed()
        }
    }

    fun onHelpClick() {
        OnlineHelpActivity.start(mActivity)
    }

    fun onCopyTitleClick() {
        ClipboardUtils.copyText(title)
        ToastUtils.showShort("标题已复制到剪贴板")
    }

    fun onCopyUrlClick() {
        BuryingPointUtil.onEvent(mActivity,
            "click_btn_copy_link",
            "在“提取结果”页面中，点击“复制链接”按钮",
            arrayOf("click_btn_copy_link"),
            arrayOf("click_btn_copy_link"))

        ClipboardUtils.copyText(videoUrl)
        // This is the same call that showClipboardDialog uses as its skip test, here made with the
        // link just copied, so the two places must stay in step.
        DataRepository.getInstance().noReminderExtract(videoUrl)
        ToastUtils.showShort("链接已复制到剪贴板")
    }

    /**
     * Shown once a save has finished. Confirm only closes the dialog; the re-save button deletes
     * the earlier rxdownload4 download for this URL and downloads again.
     */
    fun onSavedClick() {
        DialogUtil.showConfirm(mActivity,
            "请到系统相册查看",
            "重新保存",
            "知道了",
            object : DialogOnListener {
                override fun onBtnOk() {

                }

                override fun onBtnCancel() {
                    videoUrl?.let { it.delete() }
                    downloadVideo()
                }
            })

    }

    fun onDownloadClick() {
        // The choice is saved before the permission request, so it survives even if permission is
        // refused; downloadVideo runs only in the granted callback.
        DataRepository.getInstance().extractVideoAutoMD5 = viewModel.updateMD5.get()

        CommUtil.loadStoragePermission(mActivity,
            { downloadVideo() },
            "权限申请",
            "需要存储权限用于保存文件")
    }

    fun onContinueExtractClick() {
        BuryingPointUtil.onEvent(mActivity,
            "click_btn_again_extract",
            "在“提取结果”页面中，点击“继续提取”按钮",
            arrayOf("click_btn_again_extract"),
            arrayOf("click_btn_again_extract"))

        // Finishing returns to the previous screen, where another extraction can be started.
        finish()
    }

     fun downloadVideo() {

         BuryingPointUtil.onEvent(mActivity,
             "click_btn_save_to_album",
             "在“提取结果”页面中，点击“保存到相册”按钮",
             arrayOf("on_modify_md5"),
             arrayOf(if (viewModel.updateMD5.get()) "是" else "否"))

         // Set to 1 before the request, so the layout can show progress straight away.
         viewModel.downloadState.set(1)

        // The name is the current time in milliseconds plus .mp4, which keeps successive downloads
        // from overwriting each other in AppConfig.downloadPath.
        val fileName = "${System.currentTimeMillis()}.mp4"

        DownloadManager.getInstance()
            .download(videoUrl, fileName, AppConfig.downloadPath,
                object : DownLoadObserver() {

                    override fun onComplete() {
                        val file = File(AppConfig.downloadPath, fileName)
                        // The MD5 branch leaves the state at 1 until updateMd5 finishes on its own
                        // background coroutine.
                        if (viewModel.updateMD5.get()) {
                            updateMd5(file)
                        } else {

                            // A random UUID name in AppConfig.PUBLIC_SD_FILE. A failed move resets
                            // the state to 0 and shows no message.
                            val movedFile = File(AppConfig.PUBLIC_SD_FILE, UUID.randomUUID().toString() + ".mp4")
                            if (!FileUtils.move(file, movedFile)) {
                                viewModel.downloadState.set(0)
                                return
                            }

                            ToastUtils.showShort("已保存到相册")
                            // The media scan is what makes the moved file appear in the system
                            // gallery.
                            FileUtils.notifySystemToScan(movedFile)

                            viewModel.downloadState.set(2)
                        }
                    }

                    override fun onNext(info: DownloadInfo) {
                        super.onNext(info)
                        // Whole percent, for example progress 512 of total 2048 gives 512*100/2048
                        // = 25.
                        viewModel.downloadProgress.set((info.progress * 100 / info.total).toInt())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Logger.e(e)
                        // Resets the state to 0 so the save button can be used again.
                        viewModel.downloadState.set(0)
                    }
                })
    }

     /**
      * Runs on GlobalScope's default background dispatcher. It hashes the downloaded file and
      * writes a copy with a new MD5 into the public Downloads folder under a millisecond timestamp
      * name with the same extension. It then hashes the copy and returns to the main thread to
      * report the result.
      */
     fun updateMd5(file: File?) {

        GlobalScope.launch {
            try {
                val destFile = File(PathUtils.getExternalDownloadsPath(),
                    "${System.currentTimeMillis()}.${FileUtils.getFileExtension(file)}")

                if (!FileUtils.isFileExists(destFile)) {
                    // The destination file is created empty first, and MD5Utils.newMD5 then writes
                    // into it.
                    FileUtils.createOrExistsFile(destFile)
                }
                // The source hash is taken before newMD5 runs, so the dialog can compare the
                // original hash with the new one.
                val srcMd5 = MD5Utils.encode(FileInputStream(file))

                MD5Utils.newMD5(file?.absolutePath, destFile.absolutePath)

                val destMd5 = MD5Utils.encode(FileInputStream(destFile))

                withContext(Dispatchers.Main) {
                    FileUtils.notifySystemToScan(destFile)

                    // The state becomes 2 even when the activity is finishing; only showing the
                    // dialog is skipped then.
                    viewModel.downloadState.set(2)

                    // A dialog needs a live window, and the coroutine can outlive the activity, so
                    // this check must come before show().
                    if (isFinishing || isDestroyed) {
                        return@withContext
                    }

                    if (md5TipDialog?.isShowing == true) {
                        md5TipDialog?.dismiss()
                        md5TipDialog = null
                    }

                    md5TipDialog = MD5TipDialog(mActivity, destMd5, srcMd5)
                    md5TipDialog?.show()
                }
            } catch (e: Exception) {
                Logger.e(e)
                withContext(Dispatchers.Main) {
                    viewModel.downloadState.set(0)
                }
            }
        }


    }

    private fun showClipboardDialog() {
        // Read the clipboard after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            if (clipboardManager.hasPrimaryClip()) {

                val primaryClipDescription = clipboardManager.primaryClipDescription
                if (primaryClipDescription == null || !primaryClipDescription.hasMimeType(
                        ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return@postDelayed
                }

                val primaryClip = clipboardManager.primaryClip
                if (primaryClip == null || primaryClip.getItemAt(
                        0) == null || primaryClip.getItemAt(0).text == null || primaryClip.getItemAt(
                        0).text.toString() == "") {
                    return@postDelayed
                }

                var clipTempStr = primaryClip.getItemAt(0).text.toString()

                if (StringUtil.isEmpty(clipTempStr)) {
                    return@postDelayed
                }

                // The trim removes leading and trailing characters at or below the space
                // character, which covers spaces and control characters.
                clipTempStr = MatcherUtil.matcherHttp(clipTempStr.trim { it <= ' ' })
                //识别http链接
                if (StringUtil.isEmpty(clipTempStr)) {
                    return@postDelayed
                }

                // A true result means this link has already been handled, so no dialog is shown.
                if (DataRepository.getInstance().noReminderExtract(clipTempStr)) {
                    return@postDelayed
                }

                MaterialDialog.Builder(mActivity).limitIconToDefaultSize()
                    .title("要提取该链接吗？")
                    .content(clipTempStr)
                    .positiveText("提取")
                    .negativeText("取消")
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .onPositive { _, _ ->
                        DataRepository.getInstance().noReminderExtract(clipTempStr)

                        // postValue hands the link to the shared extract ViewModel. Finishing then
                        // returns the user to the screen that reads extractInput.
                        extractViewModel.extractInput.postValue(clipTempStr)
                        finish()

                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }, 100)

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }



}
