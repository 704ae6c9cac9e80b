/*
 * Seven click callbacks, each given the clicked View, covering back, reset, play or pause, next,
 * and the image, blur and color update buttons.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

/**
 * 视频去水印一些点击事件回调
 */
public interface ActivityVideoListener {
    void onBackClick(View view);
    void onVideoResetClick(View view);
    void onVideoPlayOrPauseClick(View view);
    void onNextClick(View view);
    void onUpdateImageClick(View view);
    void onUpdateBlurClick(View view);
    void onUpdateColorClick(View view);
}
