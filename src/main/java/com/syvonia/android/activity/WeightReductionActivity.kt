/*
 * Lets the user pick a set of edits for one video, previews most of them live, and hands the
 * chosen settings to ExportActivity. Each option is toggled through onWeightClick. Options that
 * have settings first open a menu (viewModel.showMenu), and their slider listeners push values
 * straight into filter objects or the player. onMenuConfirm copies the slider values into private
 * fields and adds the option to viewModel.weights, while onMenuCancel detaches the preview. The
 * player and its GL view are rebuilt on every resume, and initConfig then reapplies the committed
 * state. Export requires login and, for users without vip, goes through FreeNumDialog.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Size
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlGaussianBlurFilter
import com.daasuu.gpuv.egl.filter.GlSharpenFilter
import com.daasuu.gpuv.player.GPUPlayerView
import com.daasuu.gpuv.player.PlayerScaleType
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.dialog.FreeNumDialog
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.GroupFilter
import com.syvonia.android.bean.WRData
import com.syvonia.android.bean.WeightReduction
import com.syvonia.android.bean.WeightReduction.*
import com.syvonia.android.config.HomeTool
import com.syvonia.android.databinding.ActivityWeightReductionBinding
import com.syvonia.android.dialog.AnimDialog
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.util.VPTool
import com.syvonia.android.video.filter.BorderFilter
import com.syvonia.android.video.filter.MirrorFilter
import com.syvonia.android.view.CuttingTimeView
import com.syvonia.android.view.IExoPlayer
import com.syvonia.android.view.IExoPlayerSizeListener
import com.syvonia.android.view.LightSeekBar
import com.syvonia.android.view.SharpSeekBar
import com.syvonia.android.view.SpeedSeekBar
import com.syvonia.android.view.video.VideoPlayStateListener
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.WeightReductionViewModel
import com.syvonia.android.vm.now
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.github.solrera.avoidonresult.AvoidOnResult

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.Logger
import net.torvetor.photopicker.ImagePicker

class WeightReductionActivity : SimpleBaseActivity(), OnDialogFreeNumListener {

    companion object {
        @JvmStatic
        fun start(activity: Activity, videoPath: String, sourcePage: String) {
            val intent = Intent(activity, WeightReductionActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("sourcePage", sourcePage)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the observable UI state: the list of chosen options (weights), the open menu
     * (showMenu), the slider labels and the sharp/vague adjust flags.
     */
    @AVM
    lateinit var viewModel: WeightReductionViewModel

    /**
     * Supplies the login, vip and free-count state that onExportClick and the free-count dialog
     * callbacks depend on.
     */
    @GVM
    lateinit var mainViewModel: MainViewModel

    override fun initDataBindingConfig(): DataBindingConfig {
        // Binds the view model as vm and exposes this activity to the layout as listener.
        return DataBindingConfig(R.layout.activity_weight_reduction, BR.vm, viewModel).addBindingParams(BR.listener, this)
    }

    private val videoPath by lazy { intent.getStringExtra("videoPath") ?: "" }
    private val sourcePage by lazy { intent.getStringExtra("sourcePage") ?: "" }
    /**
     * Each view accessor is lazy and casts mBinding, so it must not be touched before the binding
     * exists; the first use is in initView.
     */
    private val videoWrapper by lazy { (mBinding as ActivityWeightReductionBinding).videoWrapper }
    internal val cuttingTimeView by lazy { (mBinding as ActivityWeightReductionBinding).cuttingTimeView }
    private val borderSeek by lazy { (mBinding as ActivityWeightReductionBinding).borderSeek }
    internal val speedSeek by lazy { (mBinding as ActivityWeightReductionBinding).speedSeek }
    private val lightSeek by lazy { (mBinding as ActivityWeightReductionBinding).lightSeek }
    private val sharpSeek by lazy { (mBinding as ActivityWeightReductionBinding).sharpSeek }
    private val vagueSeek by lazy { (mBinding as ActivityWeightReductionBinding).vagueSeek }

    /**
     * Both are replaced by initPlayerView on every onResume, and playerView is the GL view that
     * the filter chain is set on.
     */
    private var playerView: GPUPlayerView? = null
    private var player: IExoPlayer? = null
    /**
     * groupFilter has one optional slot per effect, and changeFilter turns the filled slots into a
     * single GL filter. The filter instances below live as long as the activity, so a slider
     * mutates the same object a slot points to, and slots survive player rebuilds.
     */
    private val groupFilter = GroupFilter()
    private val borderFilter = BorderFilter()
    private val mirrorFilter = MirrorFilter()
    private val lightFilter = GlBrightnessFilter()
    private val sharpFilter = GlSharpenFilter()
    private val vagueFilter = GlGaussianBlurFilter()

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun initView() {
        BuryingPointUtil.onEvent(mActivity, "enter_video_reduce_duplication_page", "进入视频降重页面", arrayOf("source_page"), arrayOf(sourcePage))

        // Only updates a dialog that has already been created; the dialog also reads the current
        // value when it is shown in onExportClick.
        mainViewModel.freeNum.observe(this) {
            freeNumDialog?.setFreeNum(it)
        }

        cuttingTimeView.setOnPlayerStateListener(object : CuttingTimeView.OnPlayerStateListener {
            override fun onPlayState(play: Boolean) {
                viewModel.playing.set(play)
            }

            override fun onPlayTime(curTime: String, totalTime: String) {
                viewModel.playTime.set("$curTime/$totalTime")
            }

            // Each new duration resets the committed cut range to the whole video. For example, a
            // duration of 15000 gives cuttingLeft 0 and cuttingRight 15000.
            override fun onDuration(duration: Int) {
                cuttingLeft = 0
                cuttingRight = duration
            }
        })
        // Deferred with post, so the path is set after initView has returned and the view has been
        // attached.
        cuttingTimeView.post { cuttingTimeView.setVideoPath(videoPath) }

        borderSeek.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Maps bar progress to a frame scale. For example, 10 gives 0.1, which is the
                // default borderValue and the value crop sets.
                borderFilter.scale = seekParams.progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }

        })

        speedSeek.setOnSeekBarChangeListener(object : SpeedSeekBar.OnSeekBarChangeListener {
            override fun onSeekChange(speed: Float, content: String) {
                // Speed is applied to the player itself, not through the GL filter chain.
                player?.speed(speed)
                Logger.e("变速 >> $speed  player = ${player?.player}")
                viewModel.speed.set(content)
            }
        })

        lightSeek.setOnSeekBarChangeListener(object : LightSeekBar.OnSeekBarChangeListener{
            override fun onSeekChange(light: Float, text: String) {
                viewModel.light.set(text)
                Logger.e("亮度 >> $light")
                // Example: a bar value of 50 gives a brightness of 0.5, and 0 gives 0.
                lightFilter.setBrightness(light / 100)
            }
        })

        sharpSeek.setOnSeekBarChangeListener(object : SharpSeekBar.OnSeekBarChangeListener {
            override fun onSeekChange(sharp: Float, content: String) {
                // A disabled bar means "AI" mode, which uses a fixed 0.4 whatever the bar shows.
                // An enabled bar at 10 gives 10 / 25 = 0.4, the same strength.
                if (sharpSeek.enable()) {
                    viewModel.sharp.set(content)
                    sharpFilter.sharpness = sharp / 25
                } else {
                    viewModel.sharp.set("AI")
                    sharpFilter.sharpness = 0.4f
                }
                Logger.e("锐化 >> $sharp")
            }
        })

        vagueSeek.setOnSeekBarChangeListener(object : SharpSeekBar.OnSeekBarChangeListener {
            override fun onSeekChange(vague: Float, content: String) {
                if (vagueSeek.enable()) {
                    viewModel.vague.set(content)
                    // Example: a bar value of 10 gives a blur size of 10 / 2 / 100 = 0.05 and
                    // texel offsets of 0.05 / 20 = 0.0025, which are the same numbers the "AI"
                    // branch uses.
                    vagueFilter.blurSize = vague / 2 / 100
                    vagueFilter.setTexelHeightOffset(vague / 2 / 100 / 20)
                    vagueFilter.setTexelWidthOffset(vague / 2 / 100 / 20)
                } else {
                    viewModel.vague.set("AI")
                    vagueFilter.blurSize = 0.05f
                    vagueFilter.setTexelHeightOffset(0.0025f)
                    vagueFilter.setTexelWidthOffset(0.0025f)
                }
                Logger.e("模糊 >> ${vague / 2 / 100}")
            }
        })
    }

    override fun onBackPressed() {
        // back press is ignored on this page
    }

    override fun onResume() {
        super.onResume()
        // The player is null on first resume and again after onStop releases it. A player left
        // over from onPause is released here. Returning to the page therefore rebuilds both the
        // player and its GL view.
        if (player != null) {
            player?.release()
            player = null
        }
        initPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the GL surface and stops playback. The player object is kept until onStop or the
        // next onResume releases it.
        playerView?.onPause()
        player?.stop()
    }

    override fun onStop() {
        super.onStop()
        // Releasing here and nulling the field means onDestroy only acts if a player is still
        // left.
        player?.release()
        player = null
    }

    override fun onDestroy() {
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }
        super.onDestroy()
    }

    /**
     * Read from each new player in initPlayer, before initConfig can mute it 500 ms later, so
     * changeMute(false) restores the player's unmuted volume.
     */
    private var currentVolume = 1f

    private fun initPlayer() {
        // If building the view or player throws, the page shows a toast and closes, and the return
        // stops any listeners from being attached to a half-built player.
        try {
            initPlayerView()
        } catch (e: Exception) {
            Logger.e(e)
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对")
            finish()
            return
        }
        // Hands the player to the timeline view so that dragging there can control playback.
        cuttingTimeView.setDragProgressControllerListener(player)
        player?.setIExoPlayerSizeListener(object : IExoPlayerSizeListener {
            override fun onVideoSizeChange(width: Int, height: Int) {
                borderFilter.setResolution(Size(width, height))
                videoWrapper.post {
                    // Compares aspect ratios once the wrapper has a size. A 1080x1920 wrapper
                    // (0.5625) with a 1920x1080 video (1.78) gives false, so the video fits the
                    // width. A 720x1280 video gives an equal ratio, which counts as big, so it
                    // fits the height.
                    val isBigRatio = videoWrapper.width * 1f / videoWrapper.height >= (width * 1f / height)
                    if (isBigRatio) {
                        playerView?.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_HEIGHT)
                    } else {
                        playerView?.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_WIDTH)
                    }
                }
            }
        })
        currentVolume = player?.player?.volume ?: 1f
        player?.setVideoPlayStateListener(object : VideoPlayStateListener {
            override fun onStart() {
                viewModel.playing.set(true)
            }

            override fun onPause() {
                viewModel.playing.set(false)
            }

            override fun onProgress(currentMs: Long, totalMs: Long) {
                cuttingTimeView.setProgress(currentMs.toInt())
            }

            override fun onEnd() {
                viewModel.playing.set(false)
            }

            // A playback error ends the page instead of leaving a dead preview.
            override fun onErr() {
                Logger.e("播放异常")
                viewModel.playing.set(false)
                ToastUtils.showShort("视频播放失败，请重试")
                finish()
            }
        })
        player?.start()
    }

    private fun initPlayerView() {
        // A fresh view and player are made each time. removeAllViews ensures the wrapper holds
        // only the newest GL view.
        playerView = GPUPlayerView(mActivity)
        player = IExoPlayer(mActivity, videoPath)
        playerView?.setExoPlayer(player?.player)
        playerView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        videoWrapper.removeAllViews()
        videoWrapper.addView(playerView)
        // Called only after the new player and view exist, because initConfig applies state to
        // both.
        initConfig()
    }

    private fun initConfig() {
        lifecycleScope.launch {
            // Waits 500 ms before reapplying state. Because it runs in lifecycleScope, the
            // coroutine is cancelled if the activity is destroyed first.
            delay(500)
            withContext(Dispatchers.Main) {
                // Only committed state is reapplied: the cut range, speedValue and mute from the
                // list. The filter slots are still set on groupFilter and are pushed again by
                // changeFilter.
                val list: ArrayList<WeightReduction> = viewModel.weights.get() ?: ArrayList()
                if (list.contains(CUTTING)) {
                    cuttingTimeView.drag(cuttingLeft, cuttingRight)
                }
                if (list.contains(SPEED)) {
                    speedSeek.delayProgress(speedValue)
                }
                changeMute(list.contains(MUTE))
                changeFilter()
            }
        }
    }

    internal fun changeFilter() {
        // Must run after any slot change, or the preview keeps the old chain. onMenuCancel calls
        // it once at the end rather than in each branch.
        playerView?.setGlFilter(groupFilter.toGlFilter())
    }

    private fun changeMirror(change: Boolean) {
        if (change) {
            groupFilter.mirrorFilter = mirrorFilter
        } else {
            groupFilter.mirrorFilter = null
        }
        changeFilter()
    }

    /**
     * Mute only changes the player volume. Unmuting returns to currentVolume, not to 1.
     */
    internal fun changeMute(mute: Boolean) {
        if (mute) {
            player?.player?.volume = 0f
        } else {
            player?.player?.volume = currentVolume
        }
    }

    fun onBackClick() {
        finish()
    }

    /**
     * Checks login first, then vip. For a user without vip the free-count dialog is reused across
     * clicks, and its onCunsumeFreeNum callback is what leads to export.
     */
    fun onExportClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }
        if (!mainViewModel.vip()) {
            if (freeNumDialog == null) {
                freeNumDialog = FreeNumDialog(mActivity, FreeNumDialog.Type.save, this)
            }
            freeNumDialog?.show()
            freeNumDialog?.let {
                it.setFreeNum(mainViewModel.freeNum.value ?: 0)
            }
            return
        }
        export()
    }

    fun onReplayClick() {
        cuttingTimeView.replay()
    }

    fun onPlayClick() {
        cuttingTimeView.playOrPause()
    }

    fun onAdjustSharp(adjust: Boolean) {
        viewModel.adjustSharp.set(adjust)
        sharpSeek.setEnable(adjust)
    }

    fun onAdjustVague(adjust: Boolean) {
        viewModel.adjustVague.set(adjust)
        vagueSeek.setEnable(adjust)
    }

    /**
     * Toggles an option. If the option is in the list, it is removed and its effect undone.
     * Otherwise CUTTING, SPEED, LIGHT, SHARP and VAGUE, and BORDER once an image exists, open
     * their menu and preview, and are listed only by onMenuConfirm. REVERSE, MIRROR, MUTE and all
     * other options are added at once.
     */
    fun onWeightClick(item: WeightReduction) {
        val list = viewModel.weights.get() ?: ArrayList()
        if (list.contains(item)) {
            list.remove(item)
            viewModel.weights.set(list)
            when (item) {
                CUTTING -> {
                    cuttingTimeView.reset()
                }

                BORDER -> {
                    // The saved borderPath is kept, so clicking BORDER again reapplies the same
                    // image without opening the picker.
                    borderSeek.isEnabled = true
                    groupFilter.borderFilter = null
                    changeFilter()
                }

                SPEED -> {
                    // Resets the speed bar to 1, the neutral value that onMenuConfirm does not
                    // list.
                    speedSeek.delayProgress(1f)
                }

                MIRROR -> {
                    changeMirror(false)
                }

                MUTE -> {
                    changeMute(false)
                }
                LIGHT -> {
                    groupFilter.lightFilter = null
                    changeFilter()
                    lightSeek.delayProgress(0f)
                }
                SHARP -> {
                    groupFilter.sharpFilter = null
                    changeFilter()
                    viewModel.sharp.set("")
                }
                VAGUE -> {
                    groupFilter.vagueFilter = null
                    changeFilter()
                    viewModel.vague.set("")
                }
                else -> {}
            }
        } else {
            when (item) {
                CUTTING -> {
                    viewModel.showMenu.set(item)
                    cuttingTimeView.drag(cuttingLeft, cuttingRight)
                }

                BORDER -> {
                    borderSeek.isEnabled = true
                    // With no saved frame image, the picker and crop flow runs first, and the crop
                    // result opens the BORDER menu.
                    if (borderPath.isEmpty()) {
                        onChangeBorder()
                    } else {
                        viewModel.showMenu.set(item)
                        viewModel.borderPath.set(borderPath)
                        // Restores the committed image and scale into the preview before the menu
                        // is shown.
                        borderFilter.setImageFrame(BitmapFactory.decodeFile(borderPath))
                        borderSeek.setProgress(borderValue)
                        groupFilter.borderFilter = borderFilter
                        changeFilter()
                    }
                }

                SPEED -> {
                    viewModel.showMenu.set(item)
                    speedSeek.delayProgress(speedValue)
                }

                LIGHT -> {
                    viewModel.showMenu.set(item)
                    groupFilter.lightFilter = lightFilter
                    changeFilter()
                    lightSeek.delayProgress(lightValue)
                }
                SHARP -> {
                    viewModel.showMenu.set(item)
                    groupFilter.sharpFilter = sharpFilter
                    changeFilter()
                    // The committed adjust flag decides whether the bar reopens enabled or in "AI"
                    // mode.
                    viewModel.adjustSharp.set(adjustSharp)
                    sharpSeek.setEnable(adjustSharp)
                    sharpSeek.delayProgress(sharpValue)
                }
                VAGUE -> {
                    viewModel.showMenu.set(item)
                    groupFilter.vagueFilter = vagueFilter
                    changeFilter()
                    viewModel.adjustVague.set(adjustVague)
                    vagueSeek.setEnable(adjustVague)
                    vagueSeek.delayProgress(vagueValue)
                }

                REVERSE -> {
                    ToastUtils.showShort("该功能暂无法实时预览，请导出后查看")
                    // Added right away because it has no preview and no settings menu.
                    list.add(item)
                }

                else -> {
                    when (item) {
                        MIRROR -> {
                            changeMirror(true)
                        }

                        MUTE -> {
                            changeMute(true)
                        }

                        else -> {

                        }
                    }
                    list.add(item)
                    viewModel.weights.set(list)
                }
            }
        }
        // The stored list is mutated in place, and ObservableField.set does not notify when given
        // the same instance, so an explicit notifyChange is needed for bindings to refresh.
        viewModel.weights.notifyChange()
    }

    /**
     * Returns the open menu's control to its neutral value without closing the menu or touching
     * the committed fields. BORDER also clears the pending image and disables its bar.
     */
    fun onMenuReset(item: WeightReduction) {
        when (item) {
            CUTTING -> {
                cuttingTimeView.reset()
            }

            BORDER -> {
                viewModel.borderPath.set("")
                borderSeek.setProgress(0f)
                borderSeek.isEnabled = false
            }

            SPEED -> {
                speedSeek.delayProgress(1f)
            }

            LIGHT -> {
                lightSeek.delayProgress(0f)
            }

            SHARP -> {
                viewModel.adjustSharp.set(true)
                sharpSeek.setEnable(true);
                sharpSeek.delayProgress(0f)
            }

            VAGUE -> {
                viewModel.adjustVague.set(true)
                vagueSeek.setEnable(true);
                vagueSeek.delayProgress(0f)
            }

            else -> {

            }
        }
    }

    /**
     * Closes the menu and detaches the preview filter. The committed fields stay as they were, so
     * the next confirm or reopen starts from them.
     */
    fun onMenuCancel(item: WeightReduction) {
        viewModel.showMenu.set(null)
        when (item) {
            CUTTING -> {
                cuttingTimeView.reset()
            }

            BORDER -> {
                borderSeek.isEnabled = true
                groupFilter.borderFilter = null
            }

            SPEED -> {
                speedSeek.delayProgress(1f)
            }

            LIGHT -> {
                groupFilter.lightFilter = null
                lightSeek.delayProgress(0f)
            }

            SHARP -> {
                groupFilter.sharpFilter = null
                viewModel.sharp.set("")
            }

            VAGUE -> {
                groupFilter.vagueFilter = null
                viewModel.vague.set("")
            }

            else -> {

            }
        }
        changeFilter()
    }

    /**
     * The committed settings. They are written by onMenuConfirm (and by onDuration for the cut
     * range) and are read by initConfig, onWeightClick and export. The defaults are the neutral
     * values: speed 1, light, sharp and vague 0, and a border scale of 10.
     */
    private var cuttingLeft = 0
    private var cuttingRight = 0
    private var borderPath = ""
    private var borderValue = 10f
    internal var speedValue = 1f
    private var lightValue = 0f
    private var sharpValue = 0f
    private var vagueValue = 0f
    private var adjustSharp = true
    private var adjustVague = true

    /**
     * Closes the menu, stores the control's current value, and lists the option only if that value
     * does something. For example, a speed of 1 or a light of 0 is stored but not listed.
     */
    fun onMenuConfirm(item: WeightReduction) {
        viewModel.showMenu.set(null)
        val list = viewModel.weights.get() ?: ArrayList()
        when (item) {
            CUTTING -> {
                // CUTTING is committed only if the user actually dragged the range. Otherwise the
                // previous range stays.
                if (cuttingTimeView.isDrag) {
                    cuttingLeft = cuttingTimeView.dragStart()
                    cuttingRight = cuttingTimeView.dragEnd()
                    list.add(item)
                }
            }

            BORDER -> {
                borderPath = viewModel.borderPath.get() ?: ""
                // The scale is stored even when no image was chosen, but BORDER is listed only
                // with a path.
                borderValue = borderSeek.progressFloat
                if (borderPath.isNotEmpty()) {
                    list.add(item)
                }
            }

            SPEED -> {
                speedValue = speedSeek.getProgress()
                if (speedValue != 1f) {
                    list.add(item)
                }
            }

            LIGHT -> {
                lightValue = lightSeek.getProgress()
                if (lightValue != 0f) {
                    list.add(item)
                }
            }
            SHARP -> {
                adjustSharp = viewModel.adjustSharp.get()
                sharpValue = sharpSeek.getProgress()
                // An enabled bar at 0 is a no-op and stays unlisted. "AI" mode (a disabled bar) is
                // always listed, whatever the bar shows.
                if (!(sharpSeek.enable() && sharpValue == 0f)) {
                    list.add(item)
                }
            }
            VAGUE -> {
                adjustVague = viewModel.adjustVague.get()
                vagueValue = vagueSeek.getProgress()
                if (!(vagueSeek.enable() && vagueValue == 0f)) {
                    list.add(item)
                }
            }

            else -> {
                list.add(item)
            }
        }
        viewModel.weights.set(list)
        viewModel.weights.notifyChange()
    }

    fun onChangeBorder() {
        // Configures the shared picker for a single image with no camera option before launching
        // it.
        ImagePicker.getInstance().setMaxCount(1).setType(ImagePicker.IMAGE).setTakePicture(false)
        val intent = Intent(mActivity, ImageSelectorActivity::class.java)
        // The result arrives through a callback. Anything other than RESULT_OK with an "image"
        // extra is ignored.
        AvoidOnResult(mActivity).startForResult(intent) { resultCode: Int, data: Intent? ->
            if (resultCode == RESULT_OK && data?.hasExtra("image") == true) {
                data.getStringExtra("image")?.let { path -> crop(path) }
            }
        }
    }

    private fun crop(imagePath: String) {
        val intent = Intent(mActivity, CropImageActivity::class.java)
        // The crop aspect is set to the video's width and height. For example, a 1080x1920 video
        // asks for a 1080:1920 crop so the frame matches the picture.
        val videoSize: Size = VPTool.getVideoSize(videoPath)
        intent.putExtra("pick_uri", imagePath)
        intent.putExtra("aspectX", videoSize.width)
        intent.putExtra("aspectY", videoSize.height)
        AvoidOnResult(mActivity).startForResult(intent) { resultCode: Int, data: Intent? ->
            if (resultCode == RESULT_OK && data?.hasExtra("imagePath") == true) {
                data.getStringExtra("imagePath")?.let { path ->
                    viewModel.borderPath.set(path)
                    // Reopens the BORDER menu with the new frame previewed and its bar at 10.
                    // borderPath is committed only when onMenuConfirm runs.
                    viewModel.showMenu.set(BORDER)
                    borderFilter.setImageFrame(BitmapFactory.decodeFile(path))
                    groupFilter.borderFilter = borderFilter
                    changeFilter()
                    borderSeek.isEnabled = true
                    borderSeek.setProgress(10f)
                }
            }
        }
    }

    private var animDialog: AnimDialog? = null
    private var freeNumDialog: FreeNumDialog? = null

    /**
     * Reuses one loading dialog and passes it to refreshFreeNum. The new count then reaches the
     * free-count dialog through the freeNum observer in initView.
     */
    override fun onReqFreeNum() {
        if (animDialog == null) {
            animDialog = AnimDialog(this, true)
        }
        if (animDialog?.isShowing != true) {
            animDialog?.show()
        }
        animDialog?.setMessage("加载中，请稍后……")
        mainViewModel.refreshFreeNum(mActivity, animDialog)
    }

    override fun onCunsumeFreeNum() {
        export()
    }

    override fun onToTaskCenter() {
        // The task center opens only for a logged-in user; otherwise the tap does nothing.
        if (mainViewModel.login()) {
            TaskCenterActivity.start(mActivity)
        }
    }

    override fun onToBuyVip() {
        BuyVipActivity.start(mActivity, "视频降重")
    }

    /**
     * Any open menu is confirmed first, so pending slider values are committed and listed before
     * the WRData is built.
     */
    private fun export() {
        showLoading()
        viewModel.showMenu.get()?.let { onMenuConfirm(it) }
        cuttingTimeView.replay(false)
        videoWrapper.post {
            // Takes the frame at time 0 as a cover image. The retriever is released whether or not
            // reading it throws.
            val retriever = MediaMetadataRetriever()
            val bitmap = try {
                retriever.setDataSource(videoPath)
                retriever.getFrameAtTime(0)
            } finally {
                retriever.release()
            }
            // The file is named by now() inside AppConfig.cachePath, and its absolute path becomes
            // the first WRData field.
            val file = File(AppConfig.cachePath, "${now()}.png")
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                val list = viewModel.weights.get() ?: ArrayList()
                // The committed values are scaled exactly as in the preview: border / 100, light /
                // 100, sharp / 25, vague / 200, and a disabled sharp/vague bar gives the "AI"
                // presets 0.4 and 0.05. The preview and the exported result therefore agree.
                val data = WRData(file.absolutePath,
                        list.contains(CUTTING),
                        cuttingLeft,
                        cuttingRight,
                        list.contains(BORDER),
                        borderPath,
                        borderValue / 100f,
                        list.contains(SPEED),
                        speedValue,
                        list.contains(REVERSE),
                        list.contains(MIRROR),
                        list.contains(MUTE),
                        list.contains(LIGHT),
                        lightValue / 100f,
                        list.contains(SHARP),
                        if (adjustSharp) sharpValue / 25f else 0.4f,
                        list.contains(VAGUE),
                        if (adjustVague) vagueValue / 2f / 100f else 0.05f,
                        list.contains(WeightReduction.MD5),
                        list.contains(WeightReduction.CODE_RATE),
                        list.contains(WeightReduction.FRAME_RATE))
                hideLoading()
                // The loading view is hidden just before handing the original video path, the tool
                // id and the settings to ExportActivity.
                ExportActivity.start(mActivity, videoPath, HomeTool.weight_reduction, data)
            } else {
                // If saving the frame fails, the page stays open and shows a toast instead of
                // exporting.
                hideLoading()
                ToastUtils.showShort("导出失败，请重试")
            }
        }
    }

}
