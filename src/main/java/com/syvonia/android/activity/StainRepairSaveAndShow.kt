/*
 * Saves the current bitmap as a photo and scans it into the gallery on the IO dispatcher while a
 * progress dialog shows. It then hides that dialog. If no path came back it shows a failure toast.
 * Otherwise it shows the save dialog with the new path, and that dialog's callback finishes the
 * activity.
 */
package com.syvonia.android.activity

import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.dialog.AnimDialog
import com.syvonia.android.dialog.StainRepairSaveDialog
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.util.SDUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StainRepairActivity.saveAndShowDialog() {
    if (animDialog == null) {
        animDialog = AnimDialog(this)
    }
    animDialog?.apply {
        if (!isShowing) {
            show()
        }
    }
    animDialog?.setMessage("保存中,请稍后……")
    // The holder lets the IO block hand the saved path back to the code that runs after it.
    val mImagePath = Ref.ObjectRef<String>()
    withContext(Dispatchers.IO) {
        mImagePath.element = ImageUtils.savePhoto(imageBitmap)
        mImagePath.element?.let { SDUtil.scanPhoto(this@saveAndShowDialog, it) }
    }
    animDialog?.apply {
        if (isShowing) {
            dismiss()
        }
    }
    if (mImagePath.element == null) {
        ToastUtils.showShort("保存失败")
        return
    }
    // The save dialog is built once and reused on later saves.
    if (saveDialog == null) {
        saveDialog = StainRepairSaveDialog(this) { _, _ ->
            finish()
        }
    }
    saveDialog?.apply {
        if (!isShowing) {
            show()
        }
    }
    saveDialog?.setImagePath(mImagePath.element)
}
