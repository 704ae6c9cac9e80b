package com.syvonia.android.vm

import com.syvonia.android.dialog.MakeVideoProgressDialog

import io.reactivex.functions.Action

import kotlin.jvm.internal.Ref

internal fun videoToolViewModelSpeed13(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  speedSuccess: Ref.BooleanRef,
  action: Action
) {
  // Throws if no dialog was stored; always dismisses, runs action only on success.
  progressDialog!!.element!!.dismiss()
  if (speedSuccess.element) {
    action.run()
  }
}
