package com.syvonia.android.vm

import com.syvonia.android.dialog.MakeVideoProgressDialog
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class VideoToolViewModelReverse13(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val fail: Action
) {
	suspend fun invoke() {
		// The dialog is closed before fail runs; element must already be set.
		progressDialog.element.dismiss()
		fail.run()
	}
}
