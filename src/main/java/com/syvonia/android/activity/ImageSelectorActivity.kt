/*
 * Hosts an image selector view and returns the user's choice to the caller through setResult. A
 * single choice finishes at once, with the path stored under "video" or "image" according to the
 * model type. Multiple choices are kept in images and are only returned when onCompletedClick
 * runs. Back returns RESULT_CANCELED. The layout is bound with this activity as its listener and
 * with the isCompleted flag.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent

import androidx.databinding.ObservableBoolean

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivitySelectorBinding

import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.photopicker.ImagePicker
import net.torvetor.photopicker.bean.ImageModel
import net.torvetor.photopicker.widget.ImageSelectorView

class ImageSelectorActivity : SimpleBaseActivity() {
    /**
     * Lazy, so the binding is read only on first use, after the base class has created mBinding.
     */
    private val imageSelector by lazy { (mBinding as ActivitySelectorBinding).imageSelector }
    private val images = arrayListOf<String>()
    private val isCompleted = ObservableBoolean(false)
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_selector)
            .addBindingParams(BR.listener, this)
            .addBindingParams(BR.isCompleted, isCompleted)
    }

    override fun initView() {
        imageSelector.setOnImageSelectorListener(object : ImageSelectorView.OnImageSelectorListener {
            override fun onSingleChoice(bean: ImageModel, isTakePicture: Boolean) {
                val intent = Intent()
                // A type that is neither VIDEO nor IMAGE adds no extra, yet RESULT_OK is still
                // returned with an empty intent.
                if (bean.type == ImagePicker.VIDEO) {
                    intent.putExtra("video", bean.originalPath)
                } else if (bean.type == ImagePicker.IMAGE) {
                    intent.putExtra("image", bean.originalPath)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onMultipleChoice(list: ArrayList<ImageModel>?) {
                // Rebuilt from the list passed in, so the latest callback wins. A null list leaves
                // images empty.
                images.clear()
                list?.forEach {
                    images.add(it.originalPath)
                }
            }

            override fun takePicture(mImageSelectorView: ImageSelectorView) {

            }
        })
    }

    fun onBackClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onCompletedClick() {
        val intent = Intent()
        // images is an ArrayList, so putExtra stores it as a Serializable. An empty selection is
        // still returned with RESULT_OK.
        intent.putExtra("images", images)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Callers match this code in onActivityResult to read the "images", "image" or "video"
         * extras.
         */
        const val REQUEST_CODE = 819

        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, ImageSelectorActivity::class.java), REQUEST_CODE
            )
        }
    }
}
