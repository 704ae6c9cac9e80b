package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.vm.TextEliminateViewModel
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig

/**
 * 文字消除
 */
class TextEliminateActivity : SimpleBaseActivity(),OnDialogFreeNumListener {

    /**
     * Not assigned in this class; it must be set before initDataBindingConfig reads it, or
     * lateinit access throws.
     */
    @AVM
    private lateinit var viewModel: TextEliminateViewModel

    override fun initDataBindingConfig(): DataBindingConfig {
        // The layout gets this activity as its listener, so the click methods below are called
        // from the layout.
        return DataBindingConfig(R.layout.activity_text_eliminate,103,viewModel)
            .addBindingParams(BR.listener,this)
    }

    override fun initView() {

    }

    /**
     * 消除
     */
    fun onEliminateClick() {

    }

    fun onRevokeStepClick() {
    }

    fun onRecoveryStepClick() {
    }

    /**
     * Back only finishes the activity; nothing is saved.
     */
    fun onBackClick() {
        finish()
    }

    fun onSaveClick() {
    }

    override fun onReqFreeNum() {

    }

    override fun onCunsumeFreeNum() {
    }

    override fun onToBuyVip() {

    }

    override fun onToTaskCenter() {
    }

    companion object{
        @JvmStatic
        fun start(activity: Activity,imagePath:String){
            val intent = Intent(activity,TextEliminateActivity::class.java)
            intent.putExtra("imagePath",imagePath)
            activity.startActivity(intent)
        }
    }
}
