/*
 * Pairs a task id string with an integer estimate, and both are read-only properties.
 */
package com.syvonia.android.bean

data class CopywriterExtractTask(
    val task_id: String,
    /**
     * 预计时间
     */
    val estimated_time: Int
)
