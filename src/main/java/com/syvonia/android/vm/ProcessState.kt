/*
 * Lists the stages of a download-and-recognition job, each paired with its display description.
 */
package com.syvonia.android.vm

enum class ProcessState(val desc: String) {
    none("无状态"),
    downloading("视频下载中"),
    processing("音频处理中"),
    audio_identifying("音频识别中"),
    image_identifying("图片识别中"),
    error("识别错误"),
    failed("识别失败，时长过长"),
    noresult("无结果"),
    successful("识别成功")
}
