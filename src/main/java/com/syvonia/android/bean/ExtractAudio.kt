/*
 * Holds a title, a video URL, an audio URL and an is_relegate integer.
 */
package com.syvonia.android.bean

data class ExtractAudio(val title: String, val video_url: String, val audio_url: String, val is_relegate: Int)
