package com.syvonia.android.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description: 视频去重数据
 */
@Parcelize
data class WRData(
    //封面
    val cover: String,
    val cutting: Boolean = false,//裁切时长
    val cuttingStartValue: Int = 0,
    val cuttingEndValue: Int = 1,
    val border: Boolean = false,//智能边框
    val borderPath: String = "",
    val borderSize: Float = 0F,//边框大小
    val speed: Boolean = false,//变速
    val speedValue: Float = 1F,
    val reverse: Boolean = false,//倒放
    val mirror: Boolean = false,//镜像
    val mute: Boolean = false,//消音
    val light: Boolean = false,//亮度
    val lightValue: Float = 0F,
    val sharp: Boolean = false,//锐化
    val sharpValue: Float = 0F,
    val vague: Boolean = false,//模糊
    val vagueValue: Float = 0F,
    val md5: Boolean = false,//修改md5
    val codeRate: Boolean = false,//高码率
    val frameRate: Boolean = false  //智能补帧
) : Parcelable
