/*
 * Popup menu with delete and help entries. Delete runs the caller's deleteAction and help opens
 * OnlineHelpActivity. Both close the popup afterwards, and touching outside it also closes it.
 */
package com.syvonia.android.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.syvonia.android.R
import com.syvonia.android.activity.OnlineHelpActivity
import com.syvonia.android.databinding.CopywriterDetailMoreBinding

import io.reactivex.functions.Action

import net.torvetor.framework.base.BasePopupWindow

class CopywriterDetailMore(val activity: Activity, private val deleteAction:Action):BasePopupWindow(activity) {
    init {
        val binding = DataBindingUtil.inflate<CopywriterDetailMoreBinding>(LayoutInflater.from(context), R.layout.copywriter_detail_more,null,false)
        // The binding receives this popup as its listener variable.
        binding.listener = this
        contentView = binding.root
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(context.getDrawable(R.drawable.transpant))
    }

    /**
     * Runs the caller's deleteAction synchronously, then dismisses the popup.
     */
    fun onDeleteClick(){
        deleteAction.run()
        dismiss()
    }

    /**
     * Opens the help screen from the host activity before dismissing.
     */
    fun onHelpClick() {
        OnlineHelpActivity.start(activity)
        dismiss()
    }
}
