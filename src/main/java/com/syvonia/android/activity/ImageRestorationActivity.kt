/*
 * Lets the user paint a mask over a picture, have the marked area repaired, and save the result.
 * The picture path comes in as an intent extra and is compressed off the main thread before
 * ImageRestorationView receives it. The view reports each stroke through onRestoration, which
 * shows a progress dialog and asks StainRepairViewModel to repair the source with the mask. The
 * returned link is loaded with Glide, scaled to the kept source bitmap and handed back to the
 * view. Saving needs a login token, then either VIP status or the free-count dialog, and then a
 * server call before the view writes the file.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.dialog.FreeNumDialog
import com.syvonia.android.activity.dialog.SavedAlbumDialog
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityImageRestorationBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.AnimDialog
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.FileUtils
import com.syvonia.android.view.ImageRestorationView
import com.syvonia.android.vm.ImageRestorationViewModel
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.StainRepairViewModel

import io.github.solrera.avoidonresult.AvoidOnResult

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.listener.ResponseCallback
import net.torvetor.framework.repository.Repository
import net.torvetor.framework.utils.StringUtil
import net.torvetor.photopicker.ImagePicker

class ImageRestorationActivity : SimpleBaseActivity(), ImageRestorationView.RestorationListener, OnDialogFreeNumListener {

    companion object {

        /**
         * The path is stored under the "imagePath" key, which is the same key the imagePath
         * property reads back.
         */
        @JvmStatic
        fun start(activity: Activity, imagePath: String) {
            val starter = Intent(activity, ImageRestorationActivity::class.java)
                .putExtra("imagePath", imagePath)
            activity.startActivity(starter)
        }
    }

    @GVM
    lateinit var mainViewModel: MainViewModel
    @AVM
    lateinit var viewModel: ImageRestorationViewModel
    @AVM
    lateinit var stainRepairViewModel: StainRepairViewModel

    private val imagePath by lazy {
        intent.getStringExtra("imagePath") ?: ""
    }

    /**
     * Both lazy views cast mBinding, so they must not be read before the binding exists, which is
     * before initView runs.
     */
    internal val restorationView by lazy {
        (mBinding as ActivityImageRestorationBinding).restorationView
    }
    private val paintSeekBar by lazy {
        (mBinding as ActivityImageRestorationBinding).paintSeekBar
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        // The layout receives the view model under BR.vm and this activity under BR.listener.
        return DataBindingConfig(R.layout.activity_image_restoration)
            .addBindingParams(BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        (mBinding as ActivityImageRestorationBinding).contrast.setOnTouchListener { _, pEvent ->
            when (pEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    restorationView.setContrast(true)
                }
                MotionEvent.ACTION_UP -> {
                    restorationView.setContrast(false)
                }
            }
            true
        }
        restorationView.setRestorationListener(this)
        paintSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The brush radius is the progress plus 20. Progress 0 gives a radius of 20, and
                // the initial progress of 60 gives 80.
                restorationView.setRadius((progress + 20).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The mask brush preview is shown only while the seek bar is being dragged.
                restorationView.showMaskPaint(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                restorationView.showMaskPaint(false)
            }

        })
        // Compression runs on the IO dispatcher. The view then gets the path through post, which
        // queues the call on the view's message queue instead of calling it at once.
        lifecycleScope.launch(Dispatchers.IO) {
            val file = viewModel.compressFile(imagePath)
            withContext(Dispatchers.Main) {
                restorationView.post {
                    restorationView.setImagePath(file.absolutePath)
                }
            }
        }
        // The listener is attached above, so moving the bar from its default of 0 to 60 fires
        // onProgressChanged and sets the radius to 80.
        paintSeekBar.progress = 60

        mainViewModel.freeNum.observe(
            this
        ) {
            // The count is pushed only into a dialog that already exists. A dialog opened later
            // reads freeNum.value itself.
            freeNumDialog?.setFreeNum(it)
        }
        // The repaired picture, scaled to the shown one, becomes the newest result.
        stainRepairViewModel.fileLink.observe(this) { link ->
            Glide.with(this).asBitmap().load(link).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Dismissing runs the listener set in onRestoration, so the view also ends its
                    // restoration state here.
                    animDialog?.dismiss()
                    // If no repair was started, nothing is kept to size against, and the result is
                    // dropped.
                    val source = restoring ?: return
                    restorationView.setResult(Bitmap.createScaledBitmap(resource, source.width, source.height, true))
                }

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    // A failed load only closes the dialog, which again cancels the restoration in
                    // the view.
                    animDialog?.dismiss()
                }
            })
        }
    }

    /**
     * Holds the last source bitmap sent for repair. Its width and height are the target size for
     * the returned picture.
     */
    private var restoring: Bitmap? = null

    override fun onRestoration(source: Bitmap, mask: Bitmap) {
        restoring = source
        // The dialog is created once and reused. Whichever of this method or onReqFreeNum runs
        // first decides which constructor form is used.
        if (animDialog == null) {
            animDialog = AnimDialog(this)
        }
        // Every way the repair ends closes this dialog, and the view takes touches again then.
        animDialog?.setOnDismissListener { restorationView.cancelRestoration() }
        animDialog?.show()
        animDialog?.setMessage("修复中，请稍后……")
        // handle_type 2: the server charges this screen's coin at 保存, not for each repair
        stainRepairViewModel.imageRestoration(mActivity, source, mask, animDialog, 2)
    }

    fun onBackClick(){
        finish()
    }
    /**
     * Created on the first save attempt by a non-VIP user and reused after that.
     */
    private var freeNumDialog: FreeNumDialog? = null
    fun onSaveClick(){
        val userToken = Repository.getInstance().userToken()
        // Without a token the login screen is opened and the save stops here.
        if (userToken.isEmpty()) {
            QuickLoginActivity.startForResult(this)
            return
        }
        if (mainViewModel.vip()) {
            save()
        } else {
            // Non-VIP users get the free-count dialog with the current count, or 0 if none is
            // loaded yet. Its callbacks come back to the OnDialogFreeNumListener methods below.
            if (freeNumDialog == null) {
                freeNumDialog = FreeNumDialog(mActivity, FreeNumDialog.Type.ontrial, this)
            }
            freeNumDialog?.show()
            freeNumDialog?.setFreeNum(mainViewModel.freeNum.value ?: 0)
        }
    }

    fun onRevokeStepClick(){
        restorationView.revokeStep()
    }
    fun onRecoveryStepClick(){
        restorationView.recoveryStep()
    }

    /**
     * The view reports whether undo and redo are possible. Writing the flags into the bound view
     * model updates the layout.
     */
    override fun onRestorationState(hasRevoke: Boolean, hasRecovery: Boolean) {
        viewModel.hasRevoke.set(hasRevoke)
        viewModel.hasRecovery.set(hasRecovery)
    }

    override fun onBackPressed() {
    }


    /**
     * 抠图 根据蒙版取出图片
     */
    private fun mattingImage(source: Bitmap, mask: Bitmap): Bitmap {


        val width = source.width
        val height = source.height
        val paint = Paint()
        //绘制结果Bitmap
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        //绘制蒙版区域
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        canvas.drawBitmap(mask, Matrix(), paint)
        //绘制重叠区域
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, Matrix(), paint)

        return resultBitmap
    }

    private var animDialog: AnimDialog? = null
    override fun onReqFreeNum() {
        if (animDialog == null) {
            animDialog = AnimDialog(this, true)
        }
        // show is called only when the dialog is not already open, so the repair dialog can be
        // reused here without being shown twice.
        if (animDialog != null && !animDialog!!.isShowing) {
            animDialog?.show()
        }
        animDialog?.setMessage("加载中，请稍后……")

        // The refreshed count arrives through the freeNum observer in initView, which updates the
        // open dialog.
        mainViewModel.refreshFreeNum(mActivity, animDialog)
    }

    /**
     * The user chose to spend a free try, so the save goes ahead just as it does for a VIP user.
     */
    override fun onCunsumeFreeNum() {
        save()
    }

    override fun onToTaskCenter() {
        TaskCenterActivity.start(mActivity)
    }

    override fun onToBuyVip() {
        BuyVipActivity.start(mActivity, "图片去水印")
    }

    private fun save() {
        // The server call comes first, and the view writes the picture only after it succeeds.
        showLoading()
        DataRepository.getInstance()
            .imageRestorationSave(object : ResponseCallback<Any?>(mActivity) {
                override fun onSuccess(code: Int, message: String?, data: Any?) {
                    hideLoading()
                    // This runs after every successful save, including saves by VIP users.
                    mainViewModel.reductionFreeNum()

                    // The view reports the saved file's name, which is shown in the album dialog.
                    // That dialog's action starts another round through again().
                    restorationView.save { fileName: String ->
                        SavedAlbumDialog(mActivity, "DICM/Photo/${fileName}") {
                            again()
                        }.show()
                    }
                }

                override fun onFailed(code: Int, message: String?, data: Any?) {
                    // The base callback keeps its own failure handling, and then the loading
                    // indicator is hidden.
                    super.onFailed(code, message, data)
                    hideLoading()
                }
            })
    }

    internal fun again() {
        // The picker is set to a single image with no camera before the selector screen opens. The
        // chosen path comes back in the "image" extra.
        CommUtil.loadPickerPermission(mActivity) {
            ImagePicker.getInstance()
                .setMaxCount(1)
                .setType(ImagePicker.IMAGE)
                .setTakePicture(false)
            val intent = Intent(mActivity, ImageSelectorActivity::class.java)
            AvoidOnResult(this).startForResult(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("image")) {
                        val path = data.getStringExtra("image")
                        if (StringUtil.isString(path)) {
                            // The new picture is compressed on the IO dispatcher just like the
                            // first one, but it is passed to the view directly rather than through
                            // post.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val file = viewModel.compressFile(path!!)
                                withContext(Dispatchers.Main) {
                                    restorationView.setImagePath(file.absolutePath)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Once the screen is gone, everything under AppConfig.restorationPath is deleted.
        FileUtils.deleteAllInDir(File(AppConfig.restorationPath))
    }
}
