package com.syvonia.android.vm

import com.syvonia.android.dialog.MakeVideoProgressDialog
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class VideoToolViewModelReverse12(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val fail: Action
) {
	suspend fun invoke() {
		// The shared ref must already hold a dialog; failure is reported after dismissing.
		progressDialog.element.dismiss()
		fail.run()
	}
}
