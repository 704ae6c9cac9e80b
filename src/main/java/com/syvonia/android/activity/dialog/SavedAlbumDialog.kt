/*
 * Dialog for a saved file path. The layout receives the path and this dialog as its listener. Each
 * button handler dismisses the dialog first, then either runs the caller's retry callback or opens
 * the main screen.
 */
package com.syvonia.android.activity.dialog

import android.app.Activity

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.MainActivity

import net.torvetor.framework.base.BaseDialog
import net.torvetor.framework.base.DataBindingConfig

class SavedAlbumDialog(
  private val activity: Activity,
  private val filePath: String,
  private val againCallback: () -> Unit
) : BaseDialog(activity) {

  override fun initDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.dialog_saved_album)
      .addBindingParams(BR.filePath, filePath)
      .addBindingParams(BR.listener, this)
  }

  fun onAgainClick() {
    dismiss()
    againCallback()
  }

  fun onHomeClick() {
    dismiss()
    MainActivity.start(activity)
  }

}
