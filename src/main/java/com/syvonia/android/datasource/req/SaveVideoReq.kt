/*
 * Request describing a saved video: operation type, duration, suffix, size, time taken, bit rate
 * and resolution text.
 */
package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

data class SaveVideoReq(val operation_type:Int,
                        val video_duration:Int,
                        val suffix_type:String,
                        val file_size:Int,
                        val time_consuming:Long,
                        val bit_rate:Int,
                        val resolution_ratio:String):HttpReq()
