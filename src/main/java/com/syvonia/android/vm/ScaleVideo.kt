package com.syvonia.android.vm

import android.app.Activity
import com.syvonia.android.util.VPTool
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * 修改视频的宽高
 *
 * @param src 原始视频
 * @param dst 目标视频
 * @param width 目标宽
 * @param height 目标高
 * @param progressConsumer 进度回调
 * @param action 成功回调
 * @param fail 失败回调
 */
internal suspend fun scaleVideo(
    activity: Activity,
    src: String, dst: String,
    width: Int, height: Int,
    progressConsumer: Consumer<Int>,
    action: Action, fail: Action
) {
    // Tries VPTool.scale first; scaleFFmpeg runs only when that returns false.
    var success = VPTool.scale(activity, src, dst, width, height, progressConsumer)
    if (!success) {
        success = VPTool.scaleFFmpeg(src, dst, width, height, progressConsumer)
    }
    // fail runs only when both attempts returned false.
    scaleFinish(success, action, fail)
}
