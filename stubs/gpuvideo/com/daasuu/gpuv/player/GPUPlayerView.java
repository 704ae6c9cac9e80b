/*
 * Replacement for GPUVideo (com.daasuu.gpuv): the GL preview of a player through a filter. No GL
 * renderer is rebuilt: this is a plain view that keeps the player, filter and scale type it is given.
 */
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class GPUPlayerView extends View {

    private SimpleExoPlayer player;
    private GlFilter glFilter;
    private PlayerScaleType playerScaleType = PlayerScaleType.RESIZE_FIT_WIDTH;

    public GPUPlayerView(Context context) {
        super(context);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUPlayerView setExoPlayer(SimpleExoPlayer player) {
        this.player = player;
        return this;
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        this.playerScaleType = playerScaleType;
        requestLayout();
    }

    public void onPause() {
    }
}
