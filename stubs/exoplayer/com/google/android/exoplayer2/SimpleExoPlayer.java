/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): a player without decoders or
 * output. It keeps real state: the media items, prepare (duration and video size read with
 * MediaMetadataRetriever), play/pause, seek, a position that runs on the clock while playing
 * (at the playback speed, wrapping when repeating), volume, and it calls its listeners on
 * timeline, state, video size and errors.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /** C.TIME_UNSET: the duration before the media is prepared. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final List<MediaItem> mediaItems = new ArrayList<>();
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
    private float volume = 1f;
    private Format videoFormat;
    private long durationMs = TIME_UNSET;
    /** Position at anchorRealtimeMs; while playing the position runs on from there. */
    private long positionMs;
    private long anchorRealtimeMs;
    private Surface videoSurface;

    private SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addMediaItem(MediaItem mediaItem) {
        mediaItems.add(mediaItem);
        notifyTimeline(TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
    }

    public void addMediaSource(MediaSource mediaSource) {
        addMediaItem(mediaSource.getMediaItem());
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    /** Reads the first media item's duration and video size; an unreadable item is a player error. */
    public void prepare() {
        // Runs synchronously: the metadata read and every listener call happen on the calling
        // thread before prepare returns, whereas ExoPlayer prepares in the background and reports
        // state later on its application looper.
        if (mediaItems.isEmpty()) {
            setPlaybackState(STATE_ENDED);
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Only the first item is read, and duration and position never move on to later items,
            // unlike ExoPlayer, which plays through the whole playlist.
            retriever.setDataSource(context, mediaItems.get(0).uri);
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            videoFormat = width > 0 && height > 0 ? new Format(width, height, rotation) : null;
        } catch (RuntimeException e) {
            PlaybackException error = new PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            setPlaybackState(STATE_IDLE);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerErrorChanged(error);
                listener.onPlayerError(error);
            }
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        notifyTimeline(TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        setPlaybackState(STATE_READY);
        if (videoFormat != null) {
            // The pixel width-to-height ratio is always reported as 1 here, where ExoPlayer
            // reports the ratio of the stream.
            for (Player.EventListener listener : listeners) {
                if (listener instanceof Player.Listener) {
                    ((Player.Listener) listener).onVideoSizeChanged(videoFormat.width, videoFormat.height, videoFormat.rotationDegrees, 1f);
                }
            }
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(videoFormat.width, videoFormat.height, videoFormat.rotationDegrees, 1f);
            }
            AnalyticsListener.EventTime eventTime = new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), getCurrentPosition());
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onVideoSizeChanged(eventTime, videoFormat.width, videoFormat.height, videoFormat.rotationDegrees, 1f);
            }
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        moveAnchor();
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        this.positionMs = durationMs > 0 ? Math.max(0, Math.min(positionMs, durationMs)) : Math.max(0, positionMs);
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (playWhenReady && playbackState == STATE_READY) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * playbackParameters.speed);
        }
        if (durationMs <= 0) {
            return position;
        }
        return repeatMode == REPEAT_MODE_OFF ? Math.min(position, durationMs) : position % durationMs;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    public long getDuration() {
        return durationMs;
    }

    public boolean isPlayingAd() {
        return false;
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    public void setRepeatMode(int repeatMode) {
        moveAnchor();
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        moveAnchor();
        this.playbackParameters = playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
    }

    public void stop() {
        moveAnchor();
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
        videoListeners.clear();
        analyticsListeners.clear();
    }

    /** Fixes the running position, so a change of play state, speed or repeat starts from here. */
    private void moveAnchor() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setPlaybackState(int state) {
        if (state != playbackState) {
            playbackState = state;
            for (Player.EventListener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }

    private void notifyTimeline(int reason) {
        Timeline timeline = new Timeline(mediaItems.size());
        for (Player.EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, reason);
        }
    }

    private static long parse(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The renderers factory, track selector, load control and bandwidth meter given to this
         * builder are all dropped, unlike ExoPlayer's builder, which hands them to the player it
         * builds.
         */
        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }
}
