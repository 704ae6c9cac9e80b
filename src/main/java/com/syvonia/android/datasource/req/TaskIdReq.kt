/*
 * Request holding one task id.
 */
package com.syvonia.android.datasource.req

import com.google.gson.annotations.SerializedName

import net.torvetor.framework.net.http.req.HttpReq

/**
 * The id is serialized by Gson under the name task_id.
 */
data class TaskIdReq(@SerializedName("task_id")val taskId:String):HttpReq()
