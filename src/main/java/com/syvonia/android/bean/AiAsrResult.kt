/*
 * Gson maps the snake_case JSON keys onto these camelCase fields through SerializedName.
 */
package com.syvonia.android.bean

import com.google.gson.annotations.SerializedName

data class AiAsrResult(
    @SerializedName("has_result")
    val hasResult: Int,
    @SerializedName("wait_time")
    val waitTime: Int,
    @SerializedName("result")
    val result: String
)
