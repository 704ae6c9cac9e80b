/*
 * Loads the image whose path arrives in the launch intent into the triplicateCover view, and lets
 * two adapters change that view's cover and font. The activity is bound to the layout as its
 * listener, next to the view model and both adapters. Exporting clips the view into a list of
 * bitmaps and saves them to the album one second apart while a progress dialog updates. After the
 * last save it opens MainActivity.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.adapter.TriplicateCoverGridAdapter
import com.syvonia.android.activity.adapter.TriplicateCoverNumAdapter
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityTriplicateCoverBinding
import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.vm.TriplicateCoverViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil

class TriplicateCoverActivity : SimpleBaseActivity() {

    /**
     * Callers launch the screen through start so the image path travels under the "imagePath" key
     * that imagePath reads.
     */
    companion object {
        @JvmStatic
        fun start(activity: Activity, imagePath: String) {
            val intent = Intent(activity, TriplicateCoverActivity::class.java)
            intent.putExtra("imagePath", imagePath)
            activity.startActivity(intent)
        }
    }

    @AVM
    private lateinit var viewModel: TriplicateCoverViewModel

    private val triplicateCover by lazy {
        (mBinding as ActivityTriplicateCoverBinding).triplicateCover
    }

    /**
     * A missing extra becomes an empty string, so Glide still receives a non-null path.
     */
    private val imagePath by lazy {
        intent.getStringExtra("imagePath") ?: ""
    }

    /**
     * The adapter callback passes each choice straight to triplicateCover.
     */
    private val gridAdapter by lazy {
        TriplicateCoverGridAdapter(mActivity) {
            triplicateCover.changeTriplicateCover(it)
        }
    }

    private val numAdapter by lazy {
        TriplicateCoverNumAdapter(mActivity) {
            triplicateCover.changeTriplicateCoverFont(it)
        }
    }

    /**
     * Registers the view model plus the listener and adapter variables the layout binds to.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_triplicate_cover, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.gridAdapter, gridAdapter)
            .addBindingParams(BR.numAdapter, numAdapter)
    }

    override fun initView() {
        BuryingPointUtil.onEvent(
            mActivity,
            "enter_triple_page",
            "进入三联封面页面",
            arrayOf("enter_triple_page"),
            arrayOf("enter_triple_page")
        )
        // The bitmap is set through post, so it is applied from the view's message queue rather
        // than from inside the Glide callback.
        Glide.with(mActivity)
            .asBitmap()
            .load(imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    triplicateCover.post {
                        triplicateCover.setImage(resource)
                    }
                }

                // Nothing is released here, so the view keeps the last bitmap after a clear.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })

    }

    fun onBackClick() {
        finish()
    }

    fun onClipClick() {
        val process = MakeVideoProgressDialog(
            mActivity,
            "正在导出，请不要锁屏或者切换APP"
        )
        process.show()
        triplicateCover.clipImage {
            // The step is integer division, so with three pieces it is 33, and progress starts one
            // step ahead.
            val step = 100 / it.size
            var progress = step
            // Saving runs on the main dispatcher; only the one-second pause moves to IO, so the
            // dialog can be updated directly.
            GlobalScope.launch(Dispatchers.Main) {
                // Reverses the list in place, so the last clipped piece is saved first.
                it.reverse()
                it.forEach { b ->
                    // Pause between saves off the main thread
                    withContext(Dispatchers.IO) {
                        SystemClock.sleep(1000)
                    }
                    ImageUtils.save2Album(b, AppConfig.photoPath, Bitmap.CompressFormat.JPEG, true)
                    progress += step
                    process.initProgress(progress)
                }
                // These run only after every piece has been saved.
                process.dismiss()
                ToastUtils.showShort("已保存到相册")
                MainActivity.start(mActivity)
            }
        }
    }

    /**
     * The index is stored in the view model's tabIndex.
     */
    fun onTabClick(i: Int) {
        viewModel.tabIndex.set(i)
    }

    override fun isFullScreen() = true

    override fun isStatusBarDark() = false
}
