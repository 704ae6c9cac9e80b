/*
 * configCodec sets up the codec without a surface and opens an AudioTrack sized to the minimum
 * buffer, already playing. render copies the bytes of each output buffer into that track, and
 * doneDecode frees it once run ends.
 */
package com.syvonia.android.opengl.media.decoder

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import com.syvonia.android.opengl.media.BaseDecoder
import com.syvonia.android.opengl.media.Frame

/**
 * Decodes the audio track and plays the PCM through an AudioTrack.
 */
class AudioDecoder(path: String) : BaseDecoder(path, "audio/") {

    private var audioTrack: AudioTrack? = null

    override fun configCodec(codec: MediaCodec, format: MediaFormat) {
        codec.configure(format, null, null, 0)
        val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        // Any channel count other than 1 maps to stereo, so a 6-channel track still opens a stereo
        // AudioTrack.
        val channelConfig = if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO
        val minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        @Suppress("DEPRECATION")
        audioTrack = AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT,
            minSize, AudioTrack.MODE_STREAM).apply { play() }
    }

    override fun render(codec: MediaCodec, index: Int, frame: Frame): Boolean {
        val buffer = frame.buffer ?: return false
        // Copies exactly size bytes, starting at the offset given in the buffer info.
        val pcm = ByteArray(frame.bufferInfo.size)
        buffer.position(frame.bufferInfo.offset)
        buffer.get(pcm, 0, pcm.size)
        audioTrack?.write(pcm, 0, pcm.size)
        // false, since this codec has no surface to render to.
        return false
    }

    override fun doneDecode() {
        audioTrack?.stop()
        audioTrack?.release()
        audioTrack = null
    }
}
