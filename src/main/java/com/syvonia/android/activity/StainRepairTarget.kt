/*
 * Glide target that takes a repaired bitmap and folds it into the activity's edit history. On
 * success, entries undone by revoke are dropped first. The result is scaled to the shown image,
 * masked by the doodle layer with `bitmapDstIn`, merged over the current image, appended to
 * history, and displayed. The undo state is then reset and the completed state set. A failed or
 * cleared load only hides the progress dialog.
 */
package com.syvonia.android.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonia.android.util.ImageUtils

class StainRepairTarget(
    private val activity: StainRepairActivity,
    private val path: String
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val revoke = activity.viewModel.revoke.value ?: 0
        // History entries past the undo point are dropped. For example, 5 entries with revoke 2
        // keep the first 3, and the new result becomes entry 4.
        if (revoke > 0) {
            val subView = activity.historyBitmaps.subList(
                0,
                activity.historyBitmaps.size - revoke
            )
            val pathView = activity.historyPaths.subList(
                0,
                activity.historyPaths.size - revoke
            )
            // Copying the sublists into new lists detaches them from the old backing lists before
            // the new entry is added.
            activity.historyBitmaps = ArrayList(subView)
            activity.historyPaths = ArrayList(pathView)
        }
        val scaleBitmap = ImageUtils.scale(
            resource,
            activity.stainRepairView.getImageBitmap().width,
            activity.stainRepairView.getImageBitmap().height
        )
        activity.imageBitmap = activity.mergeBitmap(
            activity.stainRepairView.getImageBitmap(),
            activity.bitmapDstIn(scaleBitmap, activity.stainRepairView.getTuYaBitmap())
        )
        activity.historyBitmaps.add(activity.imageBitmap)
        activity.historyPaths.add(path)
        activity.stainRepairView.setImageBitmap(activity.imageBitmap)
        activity.viewModel.revoke.value = 0
        activity.animDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        activity.mTuYaState = StainRepairActivity.TuYaState.complete
        activity.completed()
        activity.viewModel.releaseRevoke()
        activity.stainRepairView.revoke()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        activity.animDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.animDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
