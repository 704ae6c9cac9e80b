/*
 * Replacement for GPUVideo (com.daasuu.gpuv): how GPUPlayerView sizes the picture.
 */
package com.daasuu.gpuv.player;

public enum PlayerScaleType {
    RESIZE_FIT_WIDTH,
    RESIZE_FIT_HEIGHT,
    RESIZE_NONE
}
