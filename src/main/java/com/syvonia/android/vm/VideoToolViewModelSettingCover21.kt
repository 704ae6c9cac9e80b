package com.syvonia.android.vm

import android.app.Activity

import com.syvonia.android.dialog.MakeVideoProgressDialog

import kotlin.jvm.internal.Ref

internal fun videoToolViewModelSettingCover21(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  activity: Activity
) {
  // Dialog must be created and shown on the UI thread; the box shares it.
  progressDialog!!.element = MakeVideoProgressDialog(activity).apply {
    show()
  }
}
