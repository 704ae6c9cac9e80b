package com.syvonia.android.vm

import android.app.Activity
import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.util.VPTool
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

internal class VideoToolViewModelMirror1(
	private val width: Int,
	private val height: Int,
	private val src: String,
	private val dst: String,
	private val activity: Activity,
	private val action: Action
) {
	suspend fun invoke() {
		var width = this.width
		var height = this.height
		// Cap the longer side at 2560 px, keeping the aspect ratio
		if (width > 2560 || height > 2560) {
			// Scale factor from the longer side, e.g. 3840x2160 becomes 2560x1440.
			val temp = 2560f / max(width, height)
			width = (width * temp).toInt() / 2 * 2
			height = (height * temp).toInt() / 2 * 2
		}
		var progressDialog: MakeVideoProgressDialog? = null
		// withContext waits until show() returns, so the progress callbacks always find the dialog
		// set.
		withContext(Dispatchers.Main) {
			progressDialog = MakeVideoProgressDialog(activity).also { it.show() }
		}
		var result = VPTool.mirror(
			src,
			dst,
			width,
			height,
			Consumer {
				activity.runOnUiThread {
					progressDialog!!.initProgress(it)
				}
			}
		)
		// Fall back to FFmpeg when the first attempt fails
		if (!result)
			// The fallback gets no width or height, so the cap does not apply.
			result = VPTool.mirrorFFmpeg(
				src,
				dst,
				Consumer {
					activity.runOnUiThread {
						progressDialog!!.initProgress(it)
					}
				}
			)
		// Always dismissed; action runs only if either attempt succeeded.
		withContext(Dispatchers.Main) {
			progressDialog!!.dismiss()
			if (result)
				action.run()
		}
	}
}
