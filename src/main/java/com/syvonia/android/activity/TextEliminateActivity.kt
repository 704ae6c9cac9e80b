/*
 * Screen where the user boxes text on a picture to have it erased by a server. The picture is
 * compressed and loaded into the view at start. An eliminate click first requires login. VIP
 * users, and anyone who already has a result, go straight to `eliminate`; everyone else gets the
 * free-count dialog, whose callbacks refresh the count, consume a try, or open the VIP or task
 * screens. `eliminate` uploads the source once and the mask every time, asks the view model for
 * the result link, and hands it to the view.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.MyApplication
import com.syvonia.android.R
import com.syvonia.android.activity.dialog.FreeNumDialog
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.UploadVoucher
import com.syvonia.android.config.UploadVoucherType
import com.syvonia.android.databinding.ActivityTextEliminateBinding
import com.syvonia.android.dialog.AnimDialog
import com.syvonia.android.module.model.UploadService
import com.syvonia.android.util.CommUtil
import com.syvonia.android.view.TextEliminateView
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.TextEliminateViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.now

/**
 * 文字消除
 */
class TextEliminateActivity : SimpleBaseActivity(),OnDialogFreeNumListener {

    @AVM
    private lateinit var viewModel: TextEliminateViewModel
    @GVM
    private lateinit var mainViewModel: MainViewModel

    private val textEliminateView by lazy {
        (mBinding as ActivityTextEliminateBinding).textEliminateView
    }
    /**
     * Both dialogs are created on first need and reused. `animDialog` is shared by elimination and
     * free-count loading.
     */
    private var freeNumDialog: FreeNumDialog? = null
    private var animDialog: AnimDialog? = null

    /** The newest result link; once there is one, later eliminations go on in the same task. */
    private var fileLink = ""

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_text_eliminate,BR.vm,viewModel)
            .addBindingParams(BR.listener,this)
    }

    override fun initView() {
        textEliminateView.setActionListener(object : TextEliminateView.ActionListener {
            override fun onAction(hasRevoke: Boolean, hasRecovery: Boolean) {
                viewModel.hasRevoke.set(hasRevoke)
                viewModel.hasRecovery.set(hasRecovery)
            }

            override fun onEliminate(hasEliminate: Boolean) {
                viewModel.hasEliminate.set(hasEliminate)
            }
        })
        // Keeps an open free-count dialog current whenever the count changes, for example after
        // `refreshFreeNum`.
        mainViewModel.freeNum.observe(this) {
            freeNumDialog?.setFreeNum(it)
        }
        // A missing extra becomes an empty path, which is still passed to `compressFile`.
        val imagePath = intent.getStringExtra("imagePath") ?: ""
        lifecycleScope.launch(Dispatchers.IO) {
            val file = viewModel.compressFile(imagePath)
            withContext(Dispatchers.Main) {
                // Posting queues the call on the view's message queue, so it runs after the view
                // is attached.
                textEliminateView.post { textEliminateView.setImagePath(file.absolutePath) }
            }
        }
    }

    /**
     * 消除
     */
    fun onEliminateClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }
        //已有消除结果时不再校验免费次数
        if (fileLink.isNotEmpty() || mainViewModel.vip()) {
            eliminate()
            return
        }
        // Users without a result or VIP must go through the dialog; elimination then starts from
        // `onCunsumeFreeNum`.
        if (freeNumDialog == null) {
            freeNumDialog = FreeNumDialog(mActivity, FreeNumDialog.Type.ontrial, this)
        }
        if (freeNumDialog?.isShowing != true) {
            freeNumDialog?.show()
        }
        // A count that has not loaded yet shows as 0.
        freeNumDialog?.setFreeNum(mainViewModel.freeNum.value ?: 0)
    }

    /**
     * Uploads the shown picture (once: its link then stands for it) and the box mask, and shows
     * the picture the server returns.
     */
    private fun eliminate() {
        if (animDialog == null) {
            animDialog = AnimDialog(this)
        }
        animDialog?.show()
        animDialog?.setMessage("消除中，请稍后……")
        // The view supplies the source (a local path or an "http" link), an unused second value,
        // and the mask bitmap of the boxes.
        textEliminateView.eliminate { source, _, mask ->
            lifecycleScope.launch(Dispatchers.Main) {
                // A source starting with "http" is already uploaded. Otherwise the file is
                // uploaded and its link stored in the view, so later rounds skip the upload. A
                // failed upload leaves null.
                val sourceLink = if (source.startsWith("http")) source
                    else upload(UploadVoucherType.ELIMINATE_O, File(source))?.also { textEliminateView.setSourceLink(it) }
                // Each round writes a new PNG mask named by `now()` in the cache folder.
                val maskFile = File(AppConfig.cachePath, "${now()}.png")
                withContext(Dispatchers.IO) { ImageUtils.save(mask, maskFile, Bitmap.CompressFormat.PNG) }
                val maskLink = upload(UploadVoucherType.ELIMINATE_M, maskFile)
                // The server call runs only when both uploads returned links; otherwise the null
                // link leads to the failure toast.
                val link = if (sourceLink != null && maskLink != null) viewModel.eliminate(mActivity, sourceLink, maskLink) else null
                animDialog?.dismiss()
                if (link.isNullOrEmpty()) {
                    ToastUtils.showShort("消除失败，请重试")
                    return@launch
                }
                // Only the first successful result for a non-VIP user uses a free try. Later
                // rounds have a non-empty `fileLink` and are not counted.
                if (fileLink.isEmpty() && !mainViewModel.vip()) {
                    mainViewModel.reductionFreeNum()
                }
                fileLink = link
                textEliminateView.setFileLink(link)
            }
        }
    }

    /**
     * A missing voucher ends the upload with null. An oss voucher uploads on the IO dispatcher;
     * otherwise the cos voucher is used on the current dispatcher.
     */
    private suspend fun upload(type: UploadVoucherType, file: File): String? {
        val voucher: UploadVoucher = viewModel.uploadVoucher(mActivity, type) ?: return null
        val context = MyApplication.getContext()
        return if (voucher.oss != null) withContext(Dispatchers.IO) { UploadService.ossUpload(context, voucher.oss, file.absolutePath) }
        else UploadService.cosUpload(context, voucher.cos, file.absolutePath)
    }

    fun onRevokeStepClick() {
        textEliminateView.revokeStep()
    }

    fun onRecoveryStepClick() {
        textEliminateView.recoveryStep()
    }

    fun onBackClick() {
        finish()
    }

    fun onSaveClick() {
        // The save runs only through the permission callback, after the explanation text is shown.
        CommUtil.loadPickerPermission(mActivity, {
                textEliminateView.save { }
            },
            "权限申请",
            "即将保存图片到相册，需要相册权限。请在下个弹窗中点击“允许”。"
        )
    }

    override fun onReqFreeNum() {
        if (animDialog == null) {
            // Whichever of this method or `eliminate` first creates the dialog decides how it is
            // built; the other reuses it.
            animDialog = AnimDialog(this, true)
        }
        if (animDialog?.isShowing != true) {
            animDialog?.show()
        }
        animDialog?.setMessage("加载中，请稍后……")
        mainViewModel.refreshFreeNum(mActivity, animDialog)
    }

    /**
     * The free count itself is reduced later, inside `eliminate`, and only after a successful
     * first result.
     */
    override fun onCunsumeFreeNum() {
        eliminate()
    }

    override fun onToBuyVip() {
        BuyVipActivity.start(mActivity, "文字消除")
    }

    override fun onToTaskCenter() {
        // The task center opens only for logged-in users; otherwise nothing happens.
        if (mainViewModel.login())
            TaskCenterActivity.start(mActivity)
    }

    companion object{
        @JvmStatic
        fun start(activity: Activity,imagePath:String){
            // The path travels as the "imagePath" extra that `initView` reads.
            val intent = Intent(activity,TextEliminateActivity::class.java)
            intent.putExtra("imagePath",imagePath)
            activity.startActivity(intent)
        }
    }
}
