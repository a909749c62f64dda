/*
 * Keeps a playback clock on the main looper: settle folds the elapsed time, scaled by the speed,
 * into the position before each pause, seek or stop, and scheduleCompletion posts the end after
 * the remaining time divided by the speed, so 15000 ms at speed 2 ends after 7500 ms.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

/**
 * Stand-in for the video engine. It decodes nothing: it keeps a playback clock over the video's length and tells
 * its listener the states a real engine reports (prepared, render start, playing, paused, completion), so the
 * app's player runs for real. State: 0 stopped, 1 playing, 2 paused, 3 error.
 */
public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    private static final long DEFAULT_DURATION_MS = 15000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private VideoEngineListener listener;
    private SARChangeListener sarListener;
    private PlaybackParams playbackParams = new PlaybackParams();
    private VideoModel model;
    private String directUrl;
    private Surface surface;
    private boolean looping;
    private boolean prepared;
    private boolean rendered;
    private int state = PLAYBACK_STATE_STOPPED;
    private long positionMs;
    private long startedAt;
    private long watchedMs;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public TTVideoEngine(Context context, int type) {
    }

    public static String getEngineVersion() {
        return "stand-in";
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setSARChangeListener(SARChangeListener listener) {
        this.sarListener = listener;
    }

    public void setPlaybackParams(PlaybackParams params) {
        this.playbackParams = params;
    }

    public void setVideoModel(VideoModel model) {
        this.model = model;
        this.directUrl = null;
        prepared = false;
    }

    public void setDirectUrlUseDataLoader(String url, String cacheKey) {
        this.directUrl = url;
        this.model = null;
        prepared = false;
    }

    /**
     * The surface is only kept in this stub; no frames are drawn to it, as a real engine would.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public float getMaxVolume() {
        return 1f;
    }

    /**
     * The volumes are only stored here, since this stub plays no sound.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void play() {
        if (model == null && (directUrl == null || directUrl.isEmpty())) {
            setState(PLAYBACK_STATE_ERROR);
            if (listener != null) listener.onError(new Error("engine", -499988, "no video source"));
            return;
        }
        if (state == PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (!prepared) {
            prepared = true;
            positionMs = 0;
            if (listener != null) {
                listener.onPrepare(this);
                listener.onPrepared(this);
                listener.onVideoSizeChanged(this, getVideoWidth(), getVideoHeight());
            }
            if (sarListener != null) sarListener.onSARChanged(1, 1);
        }
        startedAt = SystemClock.uptimeMillis();
        setState(PLAYBACK_STATE_PLAYING);
        if (!rendered) {
            rendered = true;
            if (listener != null) listener.onRenderStart(this);
        }
        scheduleCompletion();
    }

    public void pause() {
        if (state == PLAYBACK_STATE_PLAYING) {
            settle();
            setState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void stop() {
        settle();
        positionMs = 0;
        rendered = false;
        setState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        stop();
        prepared = false;
        listener = null;
        sarListener = null;
    }

    public void seekTo(int positionMs, SeekCompletionListener callback) {
        settle();
        this.positionMs = Math.max(0, Math.min(positionMs, getDuration()));
        if (state == PLAYBACK_STATE_PLAYING) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        if (callback != null) callback.onCompletion(true);
    }

    public int getPlaybackState() {
        return state;
    }

    public int getCurrentPlaybackTime() {
        long position = positionMs;
        if (state == PLAYBACK_STATE_PLAYING) {
            position += (long) ((SystemClock.uptimeMillis() - startedAt) * playbackParams.getSpeed());
        }
        return (int) Math.min(position, getDuration());
    }

    public int getDuration() {
        return (int) (model != null && model.durationMs > 0 ? model.durationMs : DEFAULT_DURATION_MS);
    }

    public int getWatchedDuration() {
        long watched = watchedMs;
        if (state == PLAYBACK_STATE_PLAYING) {
            watched += SystemClock.uptimeMillis() - startedAt;
        }
        return (int) watched;
    }

    /**
     * Jumps from 0 to 100 on prepare in this stub, with no buffering progress in between.
     */
    public int getLoadedProgress() {
        return prepared ? 100 : 0;
    }

    public int getVideoWidth() {
        return model != null && model.width > 0 ? model.width : 720;
    }

    public int getVideoHeight() {
        return model != null && model.height > 0 ? model.height : 1280;
    }

    private void settle() {
        handler.removeCallbacks(completion);
        if (state == PLAYBACK_STATE_PLAYING) {
            long now = SystemClock.uptimeMillis();
            positionMs += (long) ((now - startedAt) * playbackParams.getSpeed());
            watchedMs += now - startedAt;
            startedAt = now;
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        long left = (long) ((getDuration() - positionMs) / Math.max(playbackParams.getSpeed(), 0.1f));
        handler.postDelayed(completion, Math.max(left, 0));
    }

    private void complete() {
        settle();
        if (looping) {
            positionMs = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
            return;
        }
        positionMs = getDuration();
        setState(PLAYBACK_STATE_STOPPED);
        if (listener != null) listener.onCompletion(this);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) listener.onPlaybackStateChanged(this, newState);
        }
    }
}
