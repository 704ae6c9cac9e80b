/*
 * Lets the user crop an image to a fixed aspect ratio and returns the saved file's path to the
 * caller. The image named by the "pick_uri" extra is loaded as a bitmap by Glide and handed to the
 * crop view, with the ratio taken from the "aspectX"/"aspectY" extras. Rotate buttons turn the
 * image in 90° steps, and restore turns it back from the current angle. Done crops and saves to a
 * new JPEG file. Only the save callback ends the screen, with RESULT_OK and an "imagePath" extra;
 * the back button ends it with RESULT_CANCELED.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityCropBinding
import com.syvonia.android.view.cropview.CropImageView
import com.syvonia.android.view.cropview.CropImageView.RotateDegrees
import com.syvonia.android.view.cropview.callback.CropCallback
import com.syvonia.android.view.cropview.callback.SaveCallback
import com.syvonia.android.vm.now
import net.torvetor.framework.base.DataBindingConfig
import java.io.File

class CropImageActivity : SimpleBaseActivity() {
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    private val cropImageView: CropImageView by lazy { (mBinding as ActivityCropBinding).cropImageView }
    private val imgUri by lazy { intent.getStringExtra("pick_uri") }
    /**
     * Both extras default to 1, so a caller that passes no ratio gets a square crop.
     */
    private val aspectX by lazy { intent.getIntExtra("aspectX", 1) }
    private val aspectY by lazy { intent.getIntExtra("aspectY", 1) }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_crop).addBindingParams(BR.listener, this)
    }

    override fun initView() {
        cropImageView.setCustomRatio(aspectX, aspectY)
        Glide.with(this).asBitmap().load(imgUri).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                cropImageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cropped bitmap is not used here; the result is delivered only through the save callback
     * below.
     */
    private val mCropCallback: CropCallback = object : CropCallback {
        override fun onSuccess(bitmap: Bitmap) {

        }

        override fun onError() {
        }
    }
    private val mSaveCallback: SaveCallback = object : SaveCallback {
        override fun onSuccess(outputUri: Uri) {
            // Sets the result and finishes only while the activity is still alive, since the save
            // can complete after the screen has gone.
            if (mActivity != null && !mActivity.isDestroyed) {
                val intent = Intent()
                // The URI comes from Uri.fromFile, so its path is the absolute path of the saved
                // JPEG.
                intent.putExtra("imagePath", outputUri.path)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // A failed save leaves the screen open and sets no result.
        override fun onError() {}
    }

    private fun cropImage() {
        cropImageView.startCrop(createSaveUri(), mCropCallback, mSaveCallback)
    }

    fun rotateLeft() {
        cropImageView.rotateImage(RotateDegrees.ROTATE_M90D)
    }

    fun onRestoreClick() {
        // Undoes the current angle with the opposite rotation; for example, two right turns give
        // 180, and ROTATE_M180D brings it back to 0. Any other value, including 0, leaves the
        // image unchanged.
        val rotated: Float = cropImageView.rotate
        if (rotated == 90f) {
            cropImageView.rotateImage(RotateDegrees.ROTATE_M90D)
        } else if (rotated == -90f) {
            cropImageView.rotateImage(RotateDegrees.ROTATE_90D)
        } else if (rotated == 180f) {
            cropImageView.rotateImage(RotateDegrees.ROTATE_M180D)
        } else if (rotated == -180f) {
            cropImageView.rotateImage(RotateDegrees.ROTATE_180D)
        } else if (rotated == 270f) {
            cropImageView.rotateImage(RotateDegrees.ROTATE_M270D)
        } else if (rotated == -270f) {
            cropImageView.rotateImage(RotateDegrees.ROTATE_270D)
        }
    }

    fun rotateRight() {
        cropImageView.rotateImage(RotateDegrees.ROTATE_90D)
    }

    fun done() {
        cropImage()
    }

    fun onBlackClick() {
        // Returns without data, so callers should check the result code before reading
        // "imagePath".
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun createSaveUri(): Uri {
        // Each save gets a new file under AppConfig.PUBLIC_SD_FILE, named from now() with a .jpg
        // suffix.
        return Uri.fromFile(File(AppConfig.PUBLIC_SD_FILE, "${now()}.jpg"))
    }

}
