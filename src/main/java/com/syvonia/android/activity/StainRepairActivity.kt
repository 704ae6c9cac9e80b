/*
 * Lets the user paint over areas of an image in a CoverPaintView and sends the image plus the
 * painted layer to StainRepairViewModel for repair, showing each result in the same view. Undo and
 * redo work in two ways chosen by mTuYaState. While painting, they move CoverPaintStep entries
 * between the currSteps and revokeSteps LiveData lists. After a repair, they change
 * viewModel.revoke, a distance back from the newest entry of historyBitmaps, and the revoke
 * observer shows that bitmap. Submitting requires login; non-VIP users go through FreeNumDialog,
 * and a new taskId reduces their free count. The image loads only after the container has been
 * laid out, on the IO dispatcher.
 */
package com.syvonia.android.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.nanchen.compresshelper.CompressHelper
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.MyApplication
import com.syvonia.android.R
import com.syvonia.android.activity.dialog.FreeNumDialog
import com.syvonia.android.activity.listeners.ActivityStainRepairListener
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.DbStainRepairBinding
import com.syvonia.android.dialog.AnimDialog
import com.syvonia.android.dialog.StainRepairSaveDialog
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.view.CoverPaintView
import com.syvonia.android.view.CoverPaintView.CoverPaintStep
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.StainRepairViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

import net.torvetor.accounts.activity.LoginCallback
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.CommonDialog
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.ListUtil

/**
 * Implements the click callbacks that the layout reaches through BR.listener and the FreeNumDialog
 * callbacks, so most user actions arrive as the on...Click and on... overrides below.
 */
class StainRepairActivity : SimpleBaseActivity() ,ActivityStainRepairListener, OnDialogFreeNumListener {
    companion object{
        @JvmStatic
        fun start(activity: Activity,imagePath:String?){
            val intent = Intent(activity, StainRepairActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_PATH, imagePath)
            activity.startActivity(intent)
        }
        const val EXTRA_IMAGE_PATH = "imagePath"
    }

    /**
     * This view model is handed to data binding as BR.vm, so the show/enable flags set on it here
     * drive the layout.
     */
    @AVM
    lateinit var viewModel: StainRepairViewModel
    @GVM
    private lateinit var mainViewModel:MainViewModel
    private lateinit var stainContainer: LinearLayout
    lateinit var stainRepairView: CoverPaintView
    private lateinit var contrastView: ImageButton
    /**
     * Assigned outside construction and reassigned by the revoke observer, so onDestroy checks
     * isInitialized before recycling whichever entry is shown at that time.
     */
    lateinit var imageBitmap: Bitmap
    /**
     * Stay 0 until the runnable posted in initView runs after the container's layout pass.
     */
    var height = 0
    var width = 0
    private var animation: ImageView? = null

    var animDialog: AnimDialog? = null
    var saveDialog:StainRepairSaveDialog? = null
    private var freeNumDialog: FreeNumDialog? = null

    /**
     * Index 0 is what the contrast button shows as the before image; the displayed entry is
     * historyBitmaps[size - revoke - 1].
     */
    var historyBitmaps = ArrayList<Bitmap>()
    var historyPaths = ArrayList<String>()

    override fun onDestroy() {
        super.onDestroy()
        if (::imageBitmap.isInitialized && !imageBitmap.isRecycled) {
            imageBitmap.recycle()
            System.gc() // 建议系统进行垃圾回收
        }
    }

    /**
     * def before any stroke, tuya once onDrawing fires, complete once delPath runs; undo and redo
     * do nothing while the state is def.
     */
    enum class TuYaState{
        def,
        tuya,
        complete;
    }

    /**
     * Binds this activity as BR.listener, which is how layout clicks reach onRevokeClick,
     * onSubmitStainClick and the other handlers.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.db_stain_repair, BR.vm, viewModel).addBindingParams(BR.listener,this)
    }

    /**
     * Moves the highlight behind the pen and eraser icons: false slides it from 0 to 35dp and true
     * slides it back to 0, over 200 ms. initView passes pointModel after toggling, so selecting
     * the pen returns the highlight to 0.
     */
    fun startAnimation(rubber: Boolean) {
        val set = AnimatorSet()
        // 平移按钮背景的动画
        val translationAnim = if (!rubber) {
            ObjectAnimator.ofFloat(animation, "translationX", 0f, SizeUtils.dp2px(35f).toFloat())
        } else {
            ObjectAnimator.ofFloat(animation, "translationX", SizeUtils.dp2px(35f).toFloat(), 0f)
        }
        set.playSequentially(translationAnim)
        set.duration = 200
        set.start()
    }



    override fun initView() {
        BuryingPointUtil.onEvent(
            mActivity, "enter_picture_remove_page", "进入图片去水印页面",
            arrayOf("enter_picture_remove_page"), arrayOf("enter_picture_remove_page")
        )
        stainContainer = (mBinding as DbStainRepairBinding).stainContainer
        stainRepairView=(mBinding as DbStainRepairBinding).stainRepairView
        contrastView=(mBinding as DbStainRepairBinding).contrastView
        animation = (mBinding as DbStainRepairBinding).animation
        val drawSeek=(mBinding as DbStainRepairBinding).drawSeek
        val paintSwitch=(mBinding as DbStainRepairBinding).paintSwitch
        val paintRubber=(mBinding as DbStainRepairBinding).paintRubber
        val paintPen=(mBinding as DbStainRepairBinding).paintPen
        // pointModel true means pen mode, so the pen icon is selected and the eraser is not, and
        // the reverse in wipe mode.
        paintPen.isSelected=stainRepairView.pointModel
        paintRubber.isSelected=!stainRepairView.pointModel
        // Flips the view between draw and wipe, then syncs the icon selection and the highlight to
        // the new pointModel.
        paintSwitch.setOnClickListener {
            if (stainRepairView.pointModel) {
                stainRepairView.changeWipeAction()
            } else {
                stainRepairView.changeDrawAction()
            }
            paintPen.isSelected=stainRepairView.pointModel
            paintRubber.isSelected=!stainRepairView.pointModel
            startAnimation(stainRepairView.pointModel)
        }

        drawSeek.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Offsets the seek value so the stroke is never thinner than 20; progress 60 gives
                // a width of 80.
                stainRepairView.setStrokeWidth((progress + 20).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                stainRepairView.showDrawPaint() // 按下显示画笔
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                stainRepairView.hideDrawPaint() // 松开隐藏画笔
            }

        })
        // The listener is attached first, so a change here fires onProgressChanged and sets the
        // default width of 80 (60 + 20).
        drawSeek.progress = 60
        // Posting defers the work until stainContainer has been measured, so width and height hold
        // real sizes before the image is loaded on the IO dispatcher.
        stainContainer.post{
            val filePath = intent.getStringExtra(EXTRA_IMAGE_PATH)?: ""
            width = stainContainer.width
            height = stainContainer.height
            lifecycleScope.launch(Dispatchers.IO) {
                this@StainRepairActivity.loadImage(filePath)
            }
        }
        initCall()
    }

    /**
     * Rescales the image to at most 2048 by 2048 and writes a JPEG at quality 80 into
     * AppConfig.cachePath, named after the current millisecond time; two calls in the same
     * millisecond get the same name.
     */
    fun compressFile(filePath: String): File {//指定图片路径
        return  CompressHelper
            .Builder(MyApplication.getContext())
            .setMaxWidth(2048f)
            .setMaxHeight(2048f)
            .setQuality(80)
            .setFileName(System.currentTimeMillis().toString()) // 设置你需要修改的文件名
            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩为jpg格式
            .setDestinationDirectoryPath(AppConfig.cachePath)
            .build()
            .compressToFile(File(filePath))
    }

    var mTuYaState  = TuYaState.def
    private fun initCall() {
        contrastView.setOnTouchListener(OnRepairCheckTouchListener())
        stainRepairView.setOnCoverPaintListener(object :CoverPaintView.OnCoverPaintListener{
            // No earlier step set is supplied; the view only gets the steps held in
            // viewModel.currSteps, or a new empty list when that is null.
            override val lastSteps: ArrayList<CoverPaintStep> get() {
                return arrayListOf()
            }

            override val currSteps: ArrayList<CoverPaintStep> get() {
                return viewModel.currSteps.value ?: arrayListOf()
            }

            // Called for each finished stroke: appends it and reassigns the same list to currSteps
            // so observers fire. It sets the undo, redo and reset flags right away, then switches
            // the layout to painting mode.
            override fun onDrawing(coverPaintStep: CoverPaintStep) {
                mTuYaState = TuYaState.tuya
                val currSteps = viewModel.currSteps.value ?: arrayListOf()
                currSteps.add(coverPaintStep)
                viewModel.currSteps.value=currSteps
                viewModel.revokeEnabled.set(ListUtil.noEmpty(viewModel.currSteps.value))
                viewModel.isReset.set( ListUtil.noEmpty(viewModel.currSteps.value))
                viewModel.withdrawEnabled.set(ListUtil.noEmpty(viewModel.revokeSteps.value))
                tuya()
            }

        })
        // After a login through QuickLoginActivity, reloads the main state so login(), vip() and
        // freeNum reflect the new account.
        LoginCallback.register {
            mainViewModel.refreshInit(mActivity)
        }
        mainViewModel.freeNum.observe(this){
            freeNumDialog?.setFreeNum(it)
        }
        // Each non-empty task id counts as one used repair, so free users have their count reduced
        // here; VIP users keep theirs.
        viewModel.taskId.observe(this){
            if(!StringUtil.isString(it)){
                return@observe
            }
            if(!mainViewModel.vip()){
                mainViewModel.reductionFreeNum()
            }
        }
        // Reset appends a RESET step, so the list is non-empty after it; isClickReset makes this
        // one update clear isReset instead and is then consumed.
        viewModel.currSteps.observe(this) { selectedList: ArrayList<CoverPaintStep> ->
            viewModel.revokeEnabled.set(ListUtil.noEmpty(selectedList))
            if(isClickReset){
                viewModel.isReset.set(false)
                isClickReset = false
            }else{
                viewModel.isReset.set( ListUtil.noEmpty(selectedList))
            }
        }
        viewModel.revokeSteps.observe(this) { selectedList: ArrayList<CoverPaintStep> ->
            viewModel.withdrawEnabled.set(ListUtil.noEmpty(selectedList))
        }
        // Each new result link is fetched as a Bitmap and handed to StainRepairTarget together
        // with the link.
        viewModel.fileLink.observe(this) {
            Glide.with(this)
                .asBitmap() // 指定加载 Bitmap 而不是 Drawable
                .load(it) // 加载结果链接对应的图片
                .into(StainRepairTarget(this,it))
        }
        // Shows the entry that lies revoke steps back from the newest. With 3 bitmaps, revoke 0
        // shows index 2, and revoke 2 shows index 0 with historyRevoke false and historyWithdraw
        // true. The early return avoids indexing an empty list when nothing is stored yet.
        viewModel.revoke.observe(this) {
            if (it == 0 && historyBitmaps.size == 0)
                return@observe
            viewModel.historyWithdraw.set(it > 0)
            viewModel.historyRevoke.set(historyBitmaps.size - 1 > it)
            imageBitmap = historyBitmaps[historyBitmaps.size - it - 1]
            stainRepairView.setImageBitmap(imageBitmap )
        }

    }

    /**
     * Holding the contrast button shows historyBitmaps[0]; lifting or cancelling restores the
     * entry chosen by revoke. Returning true keeps the UP event coming, and delPath shows this
     * button only when history holds more than one bitmap.
     */
    inner class OnRepairCheckTouchListener:View.OnTouchListener{
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                stainRepairView.setImageBitmap(historyBitmaps[0])
            }

            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                val revoke = viewModel.revoke.value ?: 0
                stainRepairView.setImageBitmap(historyBitmaps[historyBitmaps.size - revoke - 1])
            }
            return true
        }

    }

    override fun onBackClick(view: View) {
        // historyRevoke is true only while an older result exists, so leaving after a repair asks
        // for confirmation and otherwise exits at once.
        if (viewModel.historyRevoke.get()) {
            CommonDialog(mActivity, "", "您正在进行污痕修复，确定要退出吗？", "确定", "取消", object :
                CommonDialog.OnCommonListener {
                override fun onOkCall(): Boolean {
                    finish()
                    return true
                }

                override fun onCancelCall(): Boolean {
                    return true
                }

            }).show()
        } else finish()
    }

    /**
     * The save dialog is opened on the main dispatcher only from the callback that
     * loadPickerPermission runs.
     */
    override fun onSaveClick(view: View) {
        CommUtil.loadPickerPermission(mActivity,{
                lifecycleScope.launch(Dispatchers.Main) {
                    this@StainRepairActivity.saveAndShowDialog()
                }
            },
           "权限申请",
            "即将去相册选取图片，需要相册权限。请在下个弹窗中点击“允许”。"
        )

    }

    /**
     * While painting, moves the newest step onto revokeSteps and tells the view to revoke. The
     * lists go out with postValue, so their observers run later. After a repair, steps one entry
     * further back: with 3 bitmaps revoke may rise from 0 to 2 but not to 3, since 3 - 2 > 1
     * fails.
     */
    override fun onRevokeClick(view: View) {
        if(mTuYaState== TuYaState.tuya){
            val currSteps = viewModel.currSteps.value ?: arrayListOf()
            if(ListUtil.noEmpty(currSteps)){
                val coverPaintStep= currSteps.removeAt(currSteps.size-1)
                viewModel.currSteps.postValue(currSteps)
                val revokeSteps=viewModel.revokeSteps.value ?: arrayListOf()
                revokeSteps.add(coverPaintStep)
                viewModel.revokeSteps.postValue(revokeSteps)
                stainRepairView.revoke()
            }

        }else if(mTuYaState== TuYaState.complete){
            //如果污痕已经补复了，那就不是画笔铅笔橡皮了，是上一步，倒退操作就是Revoke
            val revoke = viewModel.revoke.value ?: 0
            if(historyBitmaps.size - revoke > 1){
                viewModel.revoke.value = (revoke) + 1
            }
        }
    }

    /**
     * Mirror of onRevokeClick: while painting it moves the last undone step back onto currSteps
     * and calls the view's revoke(); after a repair it lowers revoke toward 0, the newest bitmap.
     */
    override fun onWithdrawClick(view: View) {
        if(mTuYaState== TuYaState.tuya){
            val revokeSteps=viewModel.revokeSteps.value ?: arrayListOf()
            if(ListUtil.noEmpty(revokeSteps)){
                val coverPaintStep= revokeSteps.removeAt(revokeSteps.size-1)
                viewModel.revokeSteps.postValue(revokeSteps)
                val currSteps=viewModel.currSteps.value ?: arrayListOf()
                currSteps.add(coverPaintStep)
                viewModel.currSteps.postValue(currSteps)
                stainRepairView.revoke()
            }

        }else if(mTuYaState== TuYaState.complete){
            //如果污痕已经补复了，那就不是画笔铅笔橡皮了，是上一步，前进操作就是Withdraw
            val revoke = viewModel.revoke.value ?: 0
            if(revoke>0){
                viewModel.revoke.value=(revoke)-1
            }
        }
    }

    /**
     * Set by onResetClick and cleared by the currSteps observer the next time it runs.
     */
    private var isClickReset =false
    /**
     * Reset is recorded as a step with an empty path, width 0 and action RESET rather than by
     * clearing the list, so it stays in currSteps behind the other strokes.
     */
    override fun onResetClick(view: View) {
        isClickReset=true
        val currSteps = viewModel.currSteps.value ?: arrayListOf()
        currSteps.add(CoverPaintStep(Path(),0F,CoverPaintView.CoverPaintAction.RESET))
        viewModel.currSteps.postValue(currSteps)
        stainRepairView.reset()
    }

    /**
     * Hands off to the view model's releaseRevoke, has the view revoke, then delPath moves the
     * screen into the complete state.
     */
    override fun onRemoveRepairClick(view: View) {
        viewModel.releaseRevoke()
        stainRepairView.revoke()
        delPath()
    }

    /**
     * Order of checks: login first, then an existing result link skips the free-count check, then
     * non-VIP users get the reused FreeNumDialog with the current count (0 if none is known), and
     * VIP users go straight to repair. The dialog continues through onCunsumeFreeNum or
     * onReqFreeNum.
     */
    override fun onSubmitStainClick(view: View) {

        if(!mainViewModel.login()){
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }
        //已有修复结果链接时不再校验免费次数
        if(StringUtil.isString(viewModel.fileLink.value)){
            aiProcess()
            return
        }


        //非VIP弹出免费次数弹窗
        if(!mainViewModel.vip()){
            if (freeNumDialog==null){
                freeNumDialog =FreeNumDialog(mActivity,FreeNumDialog.Type.ontrial,this)
            }
            if (freeNumDialog?.isShowing!= true) {
                freeNumDialog?.show()
            }
            freeNumDialog?.setFreeNum(mainViewModel.freeNum.value?: 0)//设置免费次数
            return
        }

        //VIP用户直接修复
        aiProcess()

    }
    /**
     * Refuses to start without at least one stroke; a null list counts as empty. The same
     * AnimDialog is reused and passed to imageRestoration with the view's image and painted
     * bitmaps.
     */
    private fun aiProcess(){
        if (ListUtil.isEmpty(viewModel.currSteps.value)){
            ToastUtils.showShort("请涂抹需要修复的区域")
            return
        }
        if (animDialog==null){
            animDialog = AnimDialog(this)
        }
        if (animDialog?.isShowing!= true) {
            animDialog?.show()
        }
        animDialog?.setMessage("修复中，请稍后……")
        viewModel.imageRestoration(mActivity ,stainRepairView.getImageBitmap(), stainRepairView.getTuYaBitmap(),animDialog)
    }

    /**
     * Creates the dialog with the extra true argument only when none exists yet; an instance made
     * earlier by aiProcess is reused as is.
     */
    override fun onReqFreeNum() {
        if (animDialog==null){
            animDialog = AnimDialog(this,true)
        }
        if (animDialog?.isShowing!= true) {
            animDialog?.show()
        }
        animDialog?.setMessage("加载中，请稍后……")
        mainViewModel.refreshFreeNum(mActivity,animDialog)
    }
    override fun onCunsumeFreeNum() {
        aiProcess()
    }
    override fun onToTaskCenter() {
        if(mainViewModel.login())
            TaskCenterActivity.start(mActivity)
    }

    override fun onToBuyVip() {
        BuyVipActivity.start(mActivity,"图片去水印")
    }


    override fun getExtraDatas(intent: Intent) {

    }
    /**
     * Shared by every bitmapDstIn call; its xfermode is cleared after each use so later draws with
     * it blend normally.
     */
    private val paint = Paint()
    /**
     * Uses DST_ATOP although the name says DstIn: the result takes pathBitmap's alpha and
     * originalBitmap's colour, or pathBitmap's colour where the original is transparent, so the
     * original survives only under painted pixels. The output has the original's size, and
     * pathBitmap is drawn unscaled at the origin.
     */
    fun bitmapDstIn(originalBitmap: Bitmap,pathBitmap: Bitmap ): Bitmap {
        // 创建一个与原始Bitmap尺寸相同的新Bitmap用于绘制
        val resultBitmap =
            Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        // 创建画布
        val canvas = Canvas(resultBitmap)
        // 保存画布的状态
        val saveCount = canvas.saveLayer(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        // 绘制原始Bitmap
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
        // 设置混合模式为DST_ATOP
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        // 绘制 图片
        canvas.drawBitmap(pathBitmap, 0f, 0f, paint)
        // 恢复画布的状态
        paint.xfermode = null
        canvas.restoreToCount(saveCount)
        return resultBitmap
    }

    /**
     * Draws the second bitmap unscaled over the first at the origin; the result takes the first
     * bitmap's size and config, so anything of the second beyond those bounds is cut off.
     */
    fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.config)
        val canvas = Canvas(bitmap!!)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        canvas.drawBitmap(secondBitmap, 0f, 0f, null)
        return bitmap
    }
    /**
     * Updates the history flags only when an older entry exists, then switches to the result
     * layout: back and save shown, painting tools and bottom bar hidden, contrast shown.
     */
    fun completed(){
        val revoke = viewModel.revoke.value ?: 0
        if (historyBitmaps.size - revoke > 1) {
            viewModel.historyRevoke.set(historyBitmaps.size - 1 > revoke)
            viewModel.historyWithdraw.set(revoke>0)
        }
        //显示返回和保存
        viewModel.showBack.set(true)
        viewModel.showSave.set(true)
        //隐藏画笔
        viewModel.showPaint.set(false)
        //显示撤销、前进
        viewModel.showRevoke.set( true)
        viewModel.showWithdraw.set(  true)
        //显示提示语，隐藏底部布局，显示修复对比按钮
        viewModel.showTips.set( true)
        viewModel.showBottom.set(false)
        viewModel.showContrast.set(true)

    }

    /**
     * Painting layout: back is offered only while no stroke exists, and the contrast button is
     * hidden.
     */
    private fun tuya(){
        //未涂抹时显示返回
        viewModel.showBack.set( ListUtil.isEmpty(viewModel.currSteps.value) )
        //显示画笔
        viewModel.showPaint.set(  true)
        //显示撤销、前进
       viewModel.showRevoke.set(  true)
        viewModel.showWithdraw.set(  true)
       viewModel.showTips.set( true)
       viewModel.showBottom.set( true)
       viewModel.showContrast.set(false)
    }

    /**
     * Enters the complete state, which makes undo and redo step through historyBitmaps, and
     * recomputes both history flags from the current revoke index.
     */
    private fun delPath() {
        val  revokeIndex = viewModel.revoke.value ?: 0
        mTuYaState = TuYaState.complete
        viewModel.historyRevoke.set(historyBitmaps.size - 1 > revokeIndex)
        viewModel.historyWithdraw.set(revokeIndex>0)
       // 显示返回和保存
        viewModel.showBack.set(  true)
        viewModel.showSave.set(  true)
        // 隐藏画笔
        viewModel.showPaint.set(  false)
        //显示撤销、前进
        viewModel.showRevoke.set( true)
        viewModel.showWithdraw.set(  true)
        //显示提示语，隐藏底部布局，有历史结果时显示修复对比按钮
       viewModel.showTips.set( true)
       viewModel.showBottom.set( false)
       viewModel.showContrast.set(  historyBitmaps.size > 1)
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Does not call super, so the system back action does nothing; only onBackClick leaves the
     * screen.
     */
    override fun onBackPressed() {

    }


}
