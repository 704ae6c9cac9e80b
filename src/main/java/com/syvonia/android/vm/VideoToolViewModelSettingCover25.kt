package com.syvonia.android.vm

import com.syvonia.android.dialog.MakeVideoProgressDialog

import io.reactivex.functions.Action

import kotlin.jvm.internal.Ref

internal fun videoToolViewModelSettingCover25(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  coverSuccess: Ref.BooleanRef,
  action: Action
) {
  // Throws if no dialog was stored; always dismisses, runs action only on success.
  progressDialog!!.element!!.dismiss()
  if (coverSuccess.element) {
    action.run()
  }
}
