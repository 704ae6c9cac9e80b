/*
 * Holds a process status, a wait time and a result string as read-only values.
 */
package com.syvonia.android.bean

data class CopywriterExtractLoop(
    val process_status: Int,
    val wait_time: Int,
    val result: String
)
