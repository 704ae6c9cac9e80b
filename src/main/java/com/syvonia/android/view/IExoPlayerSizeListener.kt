/*
 * Callback receiving the video's new width and height from IExoPlayer.
 */
package com.syvonia.android.view

interface IExoPlayerSizeListener {
    fun onVideoSizeChange(width: Int, height: Int)
}
