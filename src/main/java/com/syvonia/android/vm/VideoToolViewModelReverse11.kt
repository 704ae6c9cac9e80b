package com.syvonia.android.vm

import android.app.Activity
import com.syvonia.android.dialog.MakeVideoProgressDialog
import kotlin.jvm.internal.Ref

internal class VideoToolViewModelReverse11(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val activity: Activity
) {
	/**
	 * Stores the dialog in the shared ref so later steps can dismiss it.
	 */
	suspend fun invoke() {
		progressDialog.element = MakeVideoProgressDialog(activity)
		progressDialog.element.show()
	}
}
