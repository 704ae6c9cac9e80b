package com.syvonia.android.vm

import com.syvonia.android.dialog.MakeVideoProgressDialog
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class VideoToolViewModelReverse14(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val success: Ref.BooleanRef,
	private val action: Action
) {
	suspend fun invoke() {
		// Always dismisses the dialog; action runs only when the success flag is set.
		progressDialog.element.dismiss()
		if (success.element)
			action.run()
	}
}
