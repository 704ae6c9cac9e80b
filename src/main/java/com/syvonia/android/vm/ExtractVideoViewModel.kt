/*
 * Runs one copywriting extraction task from creation to result and exposes its progress through
 * data-binding observables. extractTaskCreate creates the task and, on success, starts taskLoop.
 * taskLoop counts processTime down once per second over the estimated time, then queries the task
 * on the main thread and keeps querying every 3 seconds while showing a rotating hint. query
 * writes the status and result into the observables. It sets cancelTask once the status is above 1
 * or the call fails, which ends the loop. cancelTask and loopJob are shared between the UI calls
 * and the background coroutine, and onCleared cancels the job.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.os.SystemClock

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import com.syvonia.android.bean.CopywriterExtractLoop
import com.syvonia.android.bean.CopywriterExtractTask
import com.syvonia.android.datasource.DataRepository

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.framework.net.listener.ResponseCallback

class ExtractVideoViewModel : ViewModel() {

    val title = ObservableField("")
    /**
     * Seeded once from the repository's extractVideoAutoMD5 setting when the view model is built.
     */
    val updateMD5 = ObservableBoolean(DataRepository.getInstance().extractVideoAutoMD5)

    val downloadProgress = ObservableInt(0)
    val isFullscreen = ObservableBoolean(false)
    val downloadState = ObservableInt(0)

    var copywriterResult = ObservableField("")
    val copywriter = ObservableField("")
    val processState = ObservableInt(0) //0: 未开始, 1: 处理中, 2: 已处理, 3: 请求失败, 5: 无可提取文案
    val processTime = ObservableInt(0)
    val processRandomHint = ObservableField("")

    val homeToolShow = ObservableBoolean(false)

    private val randomHints = arrayOf("马上就好", "正在努力处理", "再稍等一下", "即将完成")

    /**
     * Set by cancelTask and by query on a final status, and read by the loop in taskLoop to stop
     * polling; only extractTaskCreate resets it.
     */
    private var cancelTask = false
    private var currentTaskId = ""
    private var loopJob : Job? = null

    fun extractTaskCreate(activity : Activity, sourceUrl : String, fileLink : String, fileType : Int) {
        // Stops the loop of an earlier task before a new one is created, so it stops polling the
        // old task id.
        loopJob?.cancel()
        cancelTask = false
        DataRepository.getInstance().copywriterExtractCreate(sourceUrl, fileLink, fileType, object : ResponseCallback<CopywriterExtractTask>(activity) {
            override fun onSuccess(code : Int, message : String?, bean : CopywriterExtractTask?) {
                if (bean != null) {
                    processState.set(1)
                    currentTaskId = bean.task_id
                    taskLoop(activity, bean.task_id, bean.estimated_time)
                } else processState.set(3)
            }

            override fun onFailed(code: Int, message: String?, data: CopywriterExtractTask?) {
                super.onFailed(code, message, data)
                processState.set(3)
            }
        })
    }

    fun cancelTask(activity : Activity) {
        // Only a task in state 1 can be cancelled; the cancel reply is ignored and processState is
        // left unchanged.
        if (processState.get() != 1) return
        // Stops taskLoop at its next check, without waiting for the server to reply.
        cancelTask = true
        DataRepository.getInstance().copywriterExtractCancel(currentTaskId, object : ResponseCallback<Any>(activity) {
            override fun onSuccess(code : Int, message : String?, other : Any?) {

            }
        })
    }

    // Picks a hint different from the one currently shown
    private fun showRandomHint() {
        val text = processRandomHint.get() ?: ""
        val hint = randomHints[(0..3).random()]
        // If the draw repeats the current hint, the method recurses and draws again; with four
        // hints, each retry has a 3 in 4 chance of ending.
        if (text != hint) processRandomHint.set(hint)
        else showRandomHint()
    }

    // Counts down the estimated time, then polls the task every 3 seconds until it finishes or is cancelled
    internal fun taskLoop(activity : Activity, taskId : String, time : Int) {
        processTime.set(time)
        // The loop sleeps with SystemClock.sleep, so cancelling loopJob takes effect only at the
        // isActive checks between sleeps.
        loopJob = GlobalScope.launch {
            var preview = time
            while (isActive && !cancelTask && preview > 0) {
                // Example: an estimated time of 5 shows 4, 3, 2, 1, 0 over five seconds before the
                // first query; a time of 0 or less queries at once.
                SystemClock.sleep(1000); preview--
                if (isActive) processTime.set(preview)
            }
            // The first query happens only if neither the job nor the task was cancelled during
            // the countdown.
            if (isActive && !cancelTask) withContext(Dispatchers.Main) { query(activity, taskId) }
            // Once the countdown ends, preview stays at or below 0, so only cancelTask or
            // cancelling the job ends this loop.
            while (isActive && !cancelTask && preview <= 0) {
                showRandomHint()
                SystemClock.sleep(3000)
                // query suspends until its callback resumes it, so each poll waits for the
                // previous reply, and that reply may set cancelTask and end the loop.
                withContext(Dispatchers.Main) { query(activity, taskId) }
            }
        }
    }

    /**
     * Wraps the callback API in a suspending call that resumes once per reply, on success or
     * failure, with a placeholder value.
     */
    internal suspend fun query(activity : Activity, taskId : String): Any = suspendCoroutine inner@ { continuation ->
        DataRepository.getInstance().copywriterExtractQuery(taskId, object : ResponseCallback<CopywriterExtractLoop>(activity) {
            override fun onSuccess(code : Int, message : String?, bean : CopywriterExtractLoop?) {
                if (bean != null) {
                    processState.set(bean.process_status)
                    if (bean.process_status == 2) {
                        copywriter.set(bean.result)
                        copywriterResult.set(bean.result)
                        // A finished task with an empty result is reported as state 5 instead of
                        // 2.
                        if (bean.result.isEmpty()) processState.set(5)
                    }
                    // Any status above 1 is treated as final and stops polling, while 0 and 1 keep
                    // it going.
                    if (bean.process_status > 1) cancelTask = true
                } else {
                    processState.set(3)
                    cancelTask = true
                }
                continuation.resume(Any())
            }

            override fun onFailed(code: Int, message: String?, data: CopywriterExtractLoop?) {
                super.onFailed(code, message, data)
                processState.set(3)
                cancelTask = true
                continuation.resume(Any())
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the polling coroutine, which runs in GlobalScope and is not tied to this view
        // model.
        loopJob?.cancel()
    }

}
