/*
 * Full-width bottom popup offering delete and cancel. Each button runs its own Action and then
 * dismisses. Because dismiss itself is overridden to run cancelAction, that action runs on every
 * dismissal: an outside touch, a delete or a cancel.
 */
package com.syvonia.android.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.syvonia.android.R
import com.syvonia.android.databinding.PopupDeleteBinding

import io.reactivex.functions.Action

import net.torvetor.framework.base.BasePopupWindow

class DeletePopupWindow(
    context: Context,
    private val cancelAction: Action,
    private val deleteAction: Action
) :
    BasePopupWindow(context) {
    init {
        val binding = DataBindingUtil.inflate<PopupDeleteBinding>(
            LayoutInflater.from(context),
            R.layout.popup_delete,
            null,
            false
        )
        binding.listener = this
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(context.getDrawable(R.drawable.transpant))
        // Uses the bottom popup animation style for showing and hiding.
        animationStyle = R.style.PopupWindowBottomStyle
    }

    /**
     * Runs deleteAction, then dismiss, which in turn runs cancelAction.
     */
    fun onDeleteClick() {
        deleteAction.run()
        dismiss()
    }

    fun onCancelClick() {
        cancelAction.run()
        dismiss()
    }

    /**
     * Every path that closes the popup ends here, so cancelAction runs before the window is
     * removed.
     */
    override fun dismiss() {
        cancelAction.run()
        super.dismiss()
    }
}
