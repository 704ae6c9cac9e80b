/*
 * A two-button dialog bound to the dialog_common layout. The layout calls onAgreeClick or
 * onRefuseClick on this object, and each click asks the listener whether the dialog should close.
 */
package net.torvetor.framework.base

import android.content.Context
import android.view.View

import net.torvetor.framework.BR
import net.torvetor.framework.R

class CommonDialog constructor(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val agree: String,
    private val refuse: String,
    private val listener: OnCommonListener
) : BaseDialog(context) {
    /**
     * Each callback returns true to let the dialog dismiss, or false to keep it open.
     */
    interface OnCommonListener {
        fun onOkCall(): Boolean
        fun onCancelCall(): Boolean
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_common)
                .addBindingParams(BR.listener, this)
                .addBindingParams(BR.title, title)
                .addBindingParams(BR.message, message)
                .addBindingParams(BR.agree, agree)
                .addBindingParams(BR.refuse, refuse)
    }

    fun onRefuseClick(v: View) {
        if (listener.onCancelCall()) {
            this.dismiss()
        }
    }
    
    fun onAgreeClick(v: View) {
        if (listener.onOkCall()) {
            this.dismiss()
        }
    }
}
