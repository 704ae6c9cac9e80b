/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): lists the device's decoders for a MIME type (android.media.MediaCodecList).
 */
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class MediaCodecUtil {

    /**
     * Unlike the library, this stub neither caches results nor declares DecoderQueryException; it
     * queries MediaCodecList on every call.
     */
    public static List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)
                        && (!secure || info.getCapabilitiesForType(type).isFeatureSupported(android.media.MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
                        && (!tunneling || info.getCapabilitiesForType(type).isFeatureSupported(android.media.MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback))) {
                    decoders.add(new MediaCodecInfo(info.getName()));
                }
            }
        }
        return decoders;
    }
}
