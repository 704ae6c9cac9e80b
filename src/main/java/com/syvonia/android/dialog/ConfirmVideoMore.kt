/*
 * Small popup menu that shows an MD5 switch, set from updateMD5, and a help entry. Each toggle of
 * the switch is passed straight to md5SwitchConsumer. The help action opens OnlineHelpActivity and
 * closes the popup.
 */
package com.syvonia.android.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SizeUtils
import com.syvonia.android.R
import com.syvonia.android.activity.OnlineHelpActivity
import com.syvonia.android.databinding.ConfirmVideoMoreBinding

import io.reactivex.functions.Consumer

import net.torvetor.framework.base.BasePopupWindow

class ConfirmVideoMore(
    val activity: Activity,
    val updateMD5: Boolean,
    md5SwitchConsumer: Consumer<Boolean>
) : BasePopupWindow(activity) {
    init {
        val binding = DataBindingUtil.inflate<ConfirmVideoMoreBinding>(
            LayoutInflater.from(context),
            R.layout.confirm_video_more,
            null,
            false
        )
        // The binding receives this popup as its listener variable.
        binding.listener = this
        binding.md5Switch.isChecked = updateMD5
        // The switch state is set before the listener is attached, so the initial value does not
        // reach the consumer.
        binding.md5Switch.setOnCheckedChangeListener { _, isChecked ->
            md5SwitchConsumer.accept(
                isChecked
            )
        }
        contentView = binding.root
        // The width is fixed at 180dp, converted to pixels, and the height follows the content.
        width = SizeUtils.dp2px(180F)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(context.getDrawable(R.drawable.transpant))
    }

    /**
     * Starts the help screen from the host activity, then dismisses the popup.
     */
    fun onHelpClick() {
        OnlineHelpActivity.start(activity)
        dismiss()
    }
}
