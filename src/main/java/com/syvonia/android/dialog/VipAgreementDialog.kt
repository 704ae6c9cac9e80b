/*
 * Dialog for the VIP agreement. One handler shows the agreement page in WebActivity, and another
 * runs the caller's action and closes the dialog.
 */
package com.syvonia.android.dialog

import android.app.Activity

import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.http.Url

import io.reactivex.functions.Action

import net.torvetor.framework.base.BaseDialog
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.base.WebActivity

class VipAgreementDialog(private val activity:Activity, private val action:Action):BaseDialog(activity) {
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_vip_agreement)
            .addBindingParams(BR.listener, this)
    }

    /**
     * Opens Url.vip_agreement in WebActivity with the title 会员协议. The dialog stays open, so the
     * user can still apply afterwards.
     */
    fun onAgreementClick(){
        WebActivity.start(activity, Url.vip_agreement, "会员协议")
    }

    /**
     * Runs the confirm action, then dismisses.
     */
    fun onApplyClick(){
        action.run()
        dismiss()
    }

}
