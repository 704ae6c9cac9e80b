/*
 * Maps the JSON field task_id to taskId through Gson's SerializedName.
 */
package com.syvonia.android.bean

import com.google.gson.annotations.SerializedName

data class TaskId(
    @SerializedName("task_id")
    val taskId: String
)
