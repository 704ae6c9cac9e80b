/*
 * When save is tapped, the popup closes first. A coroutine then fetches the image through Glide,
 * writes it to a new file under AppConfig.PUBLIC_SD_FILE, and switches to the main thread to show
 * the result. Both buttons reach this class through the layout's listener variable.
 */
package com.syvonia.android.activity.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonia.android.AppConfig
import com.syvonia.android.R
import com.syvonia.android.databinding.PopupSaveBinding
import com.syvonia.android.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvetor.framework.base.BasePopupWindow
import java.io.File
import java.util.UUID

/**
 * Bottom popup on a previewed image: "save" stores the image at url as a PNG in the album folder.
 */
class SaveDialog(private val activity: Activity, private val url: String) : BasePopupWindow(activity) {
    init {
        val binding = DataBindingUtil.inflate<PopupSaveBinding>(
            LayoutInflater.from(activity),
            R.layout.popup_save,
            null,
            false
        )
        // Setting this variable lets the click expressions in popup_save call onSaveClick and
        // onCancelClick on this popup.
        binding.listener = this
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(activity.getDrawable(R.drawable.transpant))
        animationStyle = R.style.PopupWindowBottomStyle
    }

    fun onSaveClick() {
        dismiss()
        GlobalScope.launch {
            // Each save gets a random UUID name, so saving the same url twice makes two files and
            // never overwrites the first.
            val file = File(AppConfig.PUBLIC_SD_FILE, "${UUID.randomUUID()}.png")
            val saved = try {
                // submit().get() blocks until Glide delivers the bitmap, so it must run off the
                // main thread, as it does here. Any failure, whether loading, decoding or writing,
                // lands in the catch and counts as not saved.
                val bitmap = Glide.with(activity as FragmentActivity).asBitmap().load(url).submit().get()
                ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The toast and the media scan run on Main. The scan runs only after a write succeeds,
            // which makes the new file show up in the gallery.
            withContext(Dispatchers.Main) {
                if (saved) {
                    FileUtils.notifySystemToScan(file)
                    ToastUtils.showShort("已保存到相册")
                } else {
                    ToastUtils.showShort("保存失败")
                }
            }
        }
    }

    fun onCancelClick() {
        dismiss()
    }
}
