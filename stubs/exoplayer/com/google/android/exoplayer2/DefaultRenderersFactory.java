/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): renderer settings (extension mode, decoder fallback, decoder choice); the stand-in player
 * renders nothing, so they are only kept.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class DefaultRenderersFactory {

    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    private int extensionRendererMode;
    private boolean enableDecoderFallback;
    private MediaCodecSelector mediaCodecSelector;

    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
        return this;
    }

    public DefaultRenderersFactory setEnableDecoderFallback(boolean enableDecoderFallback) {
        this.enableDecoderFallback = enableDecoderFallback;
        return this;
    }

    public DefaultRenderersFactory setMediaCodecSelector(MediaCodecSelector mediaCodecSelector) {
        this.mediaCodecSelector = mediaCodecSelector;
        return this;
    }
}
