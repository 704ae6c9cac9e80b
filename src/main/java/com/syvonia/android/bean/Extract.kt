package com.syvonia.android.bean

/**
 * Answer of the link extraction. type 1 is a video (video.result_url, with audio_url), type 2 an
 * image set (atlas). need_captcha_img 1 asks for a captcha first; is_relegate 1 means the link is
 * resolved on the client through the relegate script.
 */
data class Extract(
    val need_captcha_img: Int,
    val type: Int,
    val title: String,
    val video: ResultUrl,
    val audio_url: String,
    val atlas: List<String>,
    val is_relegate: Int
)
