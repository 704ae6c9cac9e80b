package com.syvonia.android.vm

import android.app.Activity
import com.syvonia.android.util.VPTool
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * 设置视频封面
 *
 * @param src 原始视频
 * @param dst 目标视频
 * @param cover 封面
 * @param action 成功后回调
 */
internal suspend fun settingCover(
    src: String, dst: String, cover: String,
    activity: Activity,
    action: Action
) {
    val progressDialog = showProgressDialog(activity)
    // Each progress value is posted to the UI thread before updating the dialog.
    val consumer = Consumer<Int> { p -> activity.runOnUiThread { progressDialog.initProgress(p) } }
    val success = VPTool.settingCover(
        src, dst, cover, consumer
    )
    // The dialog always closes; action runs only on success.
    dismissProgressDialog(progressDialog, success, action)
}
