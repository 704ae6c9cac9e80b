/*
 * Maps the JSON field estimated_time to an Int through Gson.
 */
package com.syvonia.android.bean

import com.google.gson.annotations.SerializedName

data class EstimatedTime(@SerializedName("estimated_time") val estimatedTime: Int)
