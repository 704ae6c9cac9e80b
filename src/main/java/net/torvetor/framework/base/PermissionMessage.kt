/*
 * A dialog showing a title and message, drawn at 95 percent width and pinned to the top of the
 * window.
 */
package net.torvetor.framework.base

import android.content.Context
import android.view.Gravity

import net.torvetor.framework.BR
import net.torvetor.framework.R

class PermissionMessage constructor(
        context: Context,
        private val title: String,
        val message: String) : BaseDialog(context) {

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_permission_message)
                .addBindingParams(BR.title, title)
                .addBindingParams(BR.message, message)
    }

    override fun initView() {
        super.initView()
        // Set after super.initView(), so the base setup runs first and these two settings are the
        // last ones written.
        widthScale = 0.95f
        window!!.attributes.gravity = Gravity.TOP
    }
}
