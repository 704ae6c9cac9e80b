/*
 * Shows text recognised from an image whose path arrives in the imagePath extra; airoc hands that
 * path to CopywriterViewModel.imageToText while a loading indicator is up. The view model's input
 * field holds the editable text, and its result field is what onRestoreClick puts back. The user
 * can retry, pick another image through the system picker, restore the text, toggle input between
 * newline-separated and space-separated words, and copy it. Non-VIP users get a banner ad loaded
 * on every start, while VIP users have the banner hidden.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityPictureToTextBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.GetPathFromUri
import com.syvonia.android.view.main.HomeToolLayout
import com.syvonia.android.vm.CopywriterViewModel
import io.github.solrera.avoidonresult.AvoidOnResult
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig

class PictureToTextActivity : SimpleBaseActivity(), View.OnFocusChangeListener {

    @AVM
    private lateinit var viewModel: CopywriterViewModel

    //上个界面传过来的图片地址
    private lateinit var imagePath: String
    private lateinit var bannerLayout: FrameLayout
    override fun getExtraDatas(intent: Intent?) {
        //获取传入的图片地址
        intent?.getStringExtra("imagePath")?.let {
            imagePath = it
        }
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_picture_to_text, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
    }

    /**
     * Implemented with an empty body, so focus changes cause nothing here.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }

    override fun initView() {
        // Cast to the binding generated for activity_picture_to_text to reach the banner container
        // that initAdLayout fills.
        bannerLayout = (mBinding as ActivityPictureToTextBinding).bannerLayout
        airoc()
    }

    private fun airoc() {
        // The imageToText callback hides the indicator, so it is shown once per run, including
        // retries and re-picks.
        showLoading()
        viewModel.imageToText(mActivity, imagePath) {
            hideLoading()
        }
    }

    //注意广告在视图创建后显示
    override fun onStart() {
        super.onStart()
        initAdLayout()
    }

    private fun initAdLayout() {
        val vip = DataRepository.getInstance().vip()
        if (!vip) {
            // Clearing first keeps repeated onStart calls from stacking banners in the container.
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        } else {
            bannerLayout.visibility= View.GONE
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRetryClick() {
        airoc()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRechangeClick() {
        // The picker opens only inside the callback given to CommUtil.loadPickerPermission.
        CommUtil.loadPickerPermission(mActivity) {
            //选择一张新的图片重新识别
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            AvoidOnResult(mActivity).startForResult(intent) { resultCode, result ->
                if (resultCode != Activity.RESULT_OK || result == null || result.data == null) {
                    return@startForResult
                }
                val filePath =
                    GetPathFromUri.getPath(mActivity, result.data)
                // Non-image paths are rejected with a toast before imagePath changes, so a retry
                // still uses the last accepted image.
                if (!HomeToolLayout.isImageFile(filePath)) {
                    ToastUtils.showShort("请选择正确的图片文件")
                    return@startForResult
                }
                imagePath = filePath
                airoc()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRestoreClick() {
        // Puts back the stored result and resets the flag, so the next toggle treats input as
        // newline-separated.
        viewModel.input.set(viewModel.result.get())
        viewModel.removeSpace.set(false)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onChangeLineFeedClick() {
        // Flips the flag first, then converts. When true, it splits on newlines and joins with
        // spaces, so "a\n\nb" becomes ["a","b"] and then "a b". When false, it splits on spaces
        // and joins with newlines, so "a  b" becomes "a\nb".
        viewModel.removeSpace.set(!viewModel.removeSpace.get())
        if (viewModel.removeSpace.get()) {
            //生成以空格输出的字符串
            viewModel.input.set(toSpaceString(split(viewModel.input.get(), false)))
        } else {
            viewModel.input.set(toNString(split(viewModel.input.get(), true)))
        }
    }

    private fun toSpaceString(list: List<String?>): String {
        val buffer = StringBuffer()
        for (s in list) {
            buffer.append("$s ")
        }
        // trim removes the last appended space, along with any other leading or trailing
        // whitespace.
        return buffer.toString().trim()
    }

    private fun toNString(list: List<String?>): String {
        val buffer = StringBuffer()
        for (s in list) {
            buffer.append("$s\n")
        }
        // Only newlines are trimmed here, so the last appended \n goes while edge spaces stay.
        return buffer.toString().trim('\n')
    }

    /**
     * Empty pieces from repeated separators are dropped, and a null string gives a one-element
     * list holding null.
     */
    private fun split(str: String?, space: Boolean): List<String?> {
        return if (space) {
            str?.split(" ")?.filter {
                it.isNotEmpty()
            } ?: listOf(str)
        } else {
            str?.split("\n")?.filter {
                it.isNotEmpty()
            } ?: listOf(str)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCopyContentClick() {
        ClipboardUtils.copyText(viewModel.input.get())
        ToastUtils.showShort("已复制")
    }

    override fun getStatusBarColor(): Int {
        return R.color.status_bar_color
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, imagePath: String) {
            val intent = Intent(activity, PictureToTextActivity::class.java)
            // The key matches the one read in getExtraDatas.
            intent.putExtra("imagePath", imagePath)
            activity.startActivity(intent)
        }
    }
}
