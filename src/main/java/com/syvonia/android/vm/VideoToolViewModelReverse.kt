/*
 * Reverses a video at src into dst while a MakeVideoProgressDialog shows progress. VPTool.reverse
 * is tried on the whole file first. Only if it returns false does the code cut the source into
 * 3-second segments, reverse each one and merge the results. Creating and dismissing the dialog
 * and running fail or action happen on Dispatchers.Main, and progress from the tool callbacks is
 * posted with runOnUiThread. Each small class below holds the dialog in a Ref.ObjectRef and either
 * shows it, or dismisses it and then runs a callback.
 */
package com.syvonia.android.vm

import android.app.Activity
import com.syvonia.android.AppConfig
import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.util.SDUtil
import com.syvonia.android.util.VPTool
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvetor.framework.utils.Logger
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * 先用VPTool.reverse倒序;失败时把视频按3秒分段,逐段裁剪、倒序后再合并
 */
internal suspend fun VideoToolViewModel.reverseVideo(activity: Activity, src: String, dst: String, fail: Action, action: Action) {
    // This is a nullable var so the Main block can assign it. The progress lambdas use !! because
    // the dialog is assigned before VPTool.reverse starts.
    var dialog: MakeVideoProgressDialog? = null
    withContext(Dispatchers.Main) {
        dialog = MakeVideoProgressDialog(activity)
        dialog?.show()
    }
    var reverseResult = VPTool.reverse(activity, src, dst, Consumer { integer ->
        activity.runOnUiThread {
            dialog!!.initProgress(integer)
        }
    })
    if (!reverseResult) {
        try {
            val beginTime = System.currentTimeMillis()
            val videoTotalTime = VPTool.getDurationMs(activity, src).toInt()
            val splitTime = 3 * 1000
            // For example, 7500 ms of video gives ceil(2.5) = 3 segments.
            val splitNum = ceil(videoTotalTime * 1.0f / splitTime).toInt()
            SDUtil.removeDate(AppConfig.mp4OutSplitPath)
            val fileSuffixName = VPTool.getFileSuffixName(src)
            var currentProgress = 0f
            // The +1 keeps one share for the merge step. With 3 segments each share is 100 / 4 =
            // 25.
            val progressSplit = 100f / (splitNum.toFloat() + 1)
            val progressCallback = Consumer<Int> { integer ->
                activity.runOnUiThread {
                    // A callback value is scaled into the current share. After one finished
                    // segment (25), a value of 50 gives ceil(25 + 12.5) = 38.
                    dialog!!.initProgress(ceil(currentProgress + progressSplit * integer / 100).toInt())
                }
            }
            val reverseList = ArrayList<String>()
            for (i in 0 until splitNum) {
                //分割后的文件的临时的存储路径
                val splitFileName = AppConfig.mp4OutSplitPath + "split" + i + fileSuffixName
                val reverseFileName = AppConfig.mp4OutSplitPath + "reverse" + i + fileSuffixName
                val startTime = splitTime * i
                // The last segment ends at the full duration. For 7500 ms the segments are 0–3000,
                // 3000–6000 and 6000–7500.
                val endTime = if (i + 1 < splitNum) startTime + splitTime else videoTotalTime
                //视频裁剪
                val cuttingStatus = VPTool.cuttingTimeFFmpeg(src, splitFileName, startTime, endTime, progressCallback)
                var flag = false
                if (cuttingStatus) {
                    //视频反转
                    flag = VPTool.reverseFFmpeg(splitFileName, reverseFileName, progressCallback)
                }
                // If cutting or reversing any segment fails, the whole job stops. No merge is
                // tried.
                if (!flag) {
                    withContext(Dispatchers.Main) {
                        dialog?.dismiss()
                        fail.run()
                    }
                    return
                }
                //进度更新
                currentProgress += progressSplit
                reverseList.add(reverseFileName)
            }
            reverseResult = VPTool.mergeFFmpeg(reverseList, dst, progressCallback)
            Logger.e("FFmpeg reverse => ${System.currentTimeMillis() - beginTime}")
        } catch (e: Exception) {
            Logger.e(e)
            withContext(Dispatchers.Main) {
                dialog?.dismiss()
                fail.run()
            }
            return
        }
    }
    withContext(Dispatchers.Main) {
        dialog?.dismiss()
        // If the merge returns false, the dialog is closed and neither fail nor action runs.
        if (reverseResult) {
            action.run()
        }
    }
}

internal class ReverseShowProgressDialog(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val activity: Activity
) {
	suspend fun invoke() {
		progressDialog.element = MakeVideoProgressDialog(activity)
		progressDialog.element.show()
	}
}

internal class VideoToolViewModelReverse12(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val fail: Action
) {
	suspend fun invoke() {
		progressDialog.element.dismiss()
		fail.run()
	}
}

internal class VideoToolViewModelReverse13(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val fail: Action
) {
	suspend fun invoke() {
		progressDialog.element.dismiss()
		fail.run()
	}
}

internal class ReverseDismissProgressDialog(
	private val progressDialog: Ref.ObjectRef<MakeVideoProgressDialog>,
	private val success: Ref.BooleanRef,
	private val action: Action
) {
	/**
	 * Dismisses the held dialog, then runs action only if the shared success flag is true.
	 */
	suspend fun invoke() {
		progressDialog.element.dismiss()
		if (success.element)
			action.run()
	}
}
