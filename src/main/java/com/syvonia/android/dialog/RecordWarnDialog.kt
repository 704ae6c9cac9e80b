/*
 * Message dialog with cancel and OK buttons, each bound to an optional Action. Its layout receives
 * the message text and this dialog as listener through DataBindingConfig.
 */
package com.syvonia.android.dialog

import android.content.Context

import com.syvonia.android.BR
import com.syvonia.android.R

import io.reactivex.functions.Action

import net.torvetor.framework.base.BaseDialog
import net.torvetor.framework.base.DataBindingConfig

class RecordWarnDialog(
    context: Context,
    private val message: String,
    private val cancelAction: Action?,
    private val okAction:Action?
) : BaseDialog(context) {
    override fun initView() {

    }

    /**
     * Builds the layout binding, supplying the message variable and this dialog as the listener
     * variable.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_record_warn)
            .addBindingParams(BR.message, message)
            .addBindingParams(BR.listener, this)
    }

    /**
     * A null cancelAction is skipped and the dialog still closes.
     */
    fun onCancelClick(){
        cancelAction?.run()
        dismiss()
    }

    /**
     * A null okAction is skipped, then the dialog closes.
     */
    fun onOkClick(){
        okAction?.run()
        dismiss()
    }
}
