/*
 * Wraps a TTVideoEngine behind the VideoPlayer interface and turns engine callbacks into
 * eventListener calls plus a 60 ms position tick. engineListener translates load and playback
 * states into negative codes, and tracks a finished flag that silences most callbacks after
 * playback state 3 until a render start, a new source, or an error clears it. Message 1001 on
 * handler is the tick: each delivery reports getCurrentPosition through onSeek and schedules the
 * next. Playing is started by release(), which calls engine.play() at once if a surface is
 * attached, or hands the task to ticker for setSurface to drain.
 */
package app.vod.player;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import app.sdk.init.AppContextHolder;
import app.ads.core.sdk.provider.util.DigestUtil;
import app.cache.util.DebugLog;
import app.profile.model.LazyJsonItem;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class VodPlayer extends VideoPlayer {
    /**
     * Created once in the constructor; every other method checks it for null before use.
     */
    public TTVideoEngine engine;
    /**
     * Set by setSurface and cleared by reset; release reads it to choose between playing now and
     * deferring through ticker.
     */
    public boolean surfaceSet = false;
    /**
     * True after playback state 3. While set, most engine callbacks return early, and
     * onRenderStart clears it without forwarding onPause.
     */
    public boolean finished = false;
    /**
     * Sample aspect ratio from onSARChanged, or -1 when none is known; only values above 0 change
     * the height reported by onVideoSizeChanged.
     */
    public float aspectRatio = -1f;
    /**
     * One shared instance: setSpeed mutates it and re-applies it, and getSpeed reads it even when
     * engine is null.
     */
    public PlaybackParams playbackParams;
    public TaskQueue ticker;
    /**
     * Registered for both general and SAR callbacks only when play() runs, so nothing reaches
     * eventListener before that call.
     */
    public final PlayerEventListener engineListener = new PlayerEventListener() {
        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 133),
                    StringDecoder.decodeBytes(new byte[]{}, 35) + percent);
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 96),
                    StringDecrypt.decrypt2(new byte[]{}, 77));
            if (eventListener != null) {
                eventListener.onStop();
            }
        }

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 247),
                    StringDecrypt.decrypt2(new byte[]{}, 99) + error.toString());
            finished = false;
            if (eventListener != null) {
                eventListener.onError(error.code, error.toString(), null);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int state) {
            if (finished) return;
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 92),
                    StringDecoder.decodeBytes(new byte[]{}, 214) + state);
            if (eventListener != null) {
                // Load state 1, 2 or 3 maps to -31, -32 or -33; any other state gives -30. For
                // example state 2 is sent as onSizeChanged(-32, 0).
                int what = -30;
                if (state == 1) what = -31;
                else if (state == 2) what = -32;
                else if (state == 3) what = -33;
                eventListener.onSizeChanged(what, 0);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine engine) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 104),
                    StringDecrypt.decrypt2(new byte[]{}, 190));
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 150),
                    StringDecrypt.decrypt2(new byte[]{}, 244) + state);
            // Playback state 0 gives -40 and stops the tick, 1 gives -41 and starts it, 2 gives
            // -42 and stops it, 3 gives -43, sets finished and stops it. Any other state sends -40
            // and leaves the tick alone.
            int what = -40;
            if (state == 0) {
                handler.removeMessages(1001);
            } else if (state == 1) {
                what = -41;
                handler.sendEmptyMessageDelayed(1001, 60);
            } else if (state == 2) {
                what = -42;
                handler.removeMessages(1001);
            } else if (state == 3) {
                what = -43;
                finished = true;
                handler.removeMessages(1001);
            }
            if (eventListener != null) {
                eventListener.onSizeChanged(what, 0);
            }
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 153),
                    StringDecoder.decodeBytes(new byte[]{}, 103));
            if (eventListener != null) {
                eventListener.onPlay();
                eventListener.onProgress(engine.getVideoWidth(), engine.getVideoHeight());
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            // After playback state 3 a render start only clears finished and restarts the tick,
            // without calling onPause.
            if (finished) {
                finished = false;
                handler.sendEmptyMessageDelayed(1001, 60);
                return;
            }
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 120),
                    StringDecoder.decodeBytes(new byte[]{}, 96));
            handler.sendEmptyMessageDelayed(1001, 60);
            if (eventListener != null) {
                eventListener.onPause();
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 75),
                    StringDecrypt.decrypt2(new byte[]{}, 165) + type);
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
            if (finished) return;
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 233),
                    StringDecoder.decodeBytes(new byte[]{}, 251) + width + StringDecrypt.decrypt2(new byte[]{}, 195) + height);
            // Example: 1280x720 with a ratio of 4/3 reports 1280x540.
            if (aspectRatio > 0) {
                // scale the height by the last reported sample aspect ratio
                height = Math.round((float) height / aspectRatio);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 3),
                        StringDecoder.decodeBytes(new byte[]{}, 5) + width + StringDecoder.decodeBytes(new byte[]{}, 115) + height);
            }
            if (eventListener != null) {
                eventListener.onProgress(width, height);
            }
        }

        @Override
        public void onVideoStatusException(int status) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 82),
                    StringDecrypt.decrypt2(new byte[]{}, 253) + status);
            finished = false;
            if (eventListener != null) {
                eventListener.onError(status, StringDecoder.decodeBytes(new byte[]{}, 9), null);
            }
        }

        @Override
        public void onSARChanged(int num, int den) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 45),
                    StringDecoder.decodeBytes(new byte[]{}, 79) + num + StringDecrypt.decrypt2(new byte[]{}, 132) + den);
            try {
                // Float division does not throw on den 0: a positive num gives Infinity and 0/0
                // gives NaN, which fails the > 0 check in onVideoSizeChanged.
                aspectRatio = (float) num / (float) den;
            } catch (Throwable e) {
                aspectRatio = -1f;
            }
        }
    };
    /**
     * Schedules the next tick before calling play, so the tick runs even if play throws; the
     * failure itself is swallowed.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessageDelayed(1001, 60);
            if (engine != null) {
                try {
                    engine.play();
                } catch (Throwable ignore) {
                }
            }
        }
    };

    public VodPlayer(Context context) {
        if (context != null) {
            context.getApplicationContext();
        } else {
            AppContextHolder.getAppContext();
        }
        // The engine starts at speed 1 so getSpeed has a value before any setSpeed call.
        ticker = new TaskQueue();
        engine = DPVodManager.newPlayer();
        playbackParams = new PlaybackParams();
        playbackParams.setSpeed(1f);
        engine.setPlaybackParams(playbackParams);
    }

    @Override
    public void onMessage(Message msg) {
        // The tick reschedules itself every 60 ms until pause, prepareAsync, reset or playback
        // states 0, 2 and 3 remove message 1001.
        if (msg.what == 1001) {
            if (eventListener != null) {
                eventListener.onSeek(getCurrentPosition());
            }
            handler.sendEmptyMessageDelayed(1001, 60);
        }
    }

    @Override
    public boolean isPlaying() {
        // True only when the engine playback state is 1, since getVideoHeight returns that state.
        return getVideoHeight() == 1;
    }

    @Override
    public void setDataSource(LazyJsonItem item) {
        // Clearing finished here lets callbacks for the new source through even if the previous
        // one ended with state 3.
        finished = false;
        if (engine != null) {
            try {
                VideoModel model = DPVodManager.convert2VM(item);
                engine.setVideoModel(model);
            } catch (Throwable e) {
                DebugLog.logError(StringDecrypt.decrypt2(new byte[]{}, 122),
                        StringDecrypt.decrypt2(new byte[]{}, 50), e);
            }
        }
    }

    @Override
    public void setOptions(String url, Map<String, String> headers) {
        finished = false;
        if (engine != null) {
            // headers must not be null when engine exists; an empty or absent entry falls back to
            // the MD5 hex of the URL as the data loader key, so the same URL always maps to the
            // same key.
            String cacheKey = headers.get(StringDecrypt.decrypt2(new byte[]{}, 233));
            cacheKey = TextUtils.isEmpty(cacheKey) ? DigestUtil.md5Hex(url) : cacheKey;
            engine.setDirectUrlUseDataLoader(url, cacheKey);
        }
    }

    @Override
    public void play() {
        if (engine != null) {
            // Only attaches listeners; playback itself is started by release through progressTask.
            engine.setListener(engineListener);
            engine.setSARChangeListener(engineListener);
        }
    }

    @Override
    public void pause() {
        // Stops the position tick before calling engine.stop(), so no further onSeek reports
        // arrive; stop errors are ignored.
        handler.removeMessages(1001);
        if (engine != null) {
            try {
                engine.stop();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void reset() {
        surfaceSet = false;
        if (ticker != null) ticker.clear();
        // Removes every pending message and callback on handler, not only the tick, and ticker is
        // emptied so a deferred play cannot run after release of the engine.
        handler.removeCallbacksAndMessages(null);
        if (engine != null) {
            try {
                engine.release();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void release() {
        // With a surface already attached, playback starts immediately; otherwise ticker is
        // cleared so at most this one task waits for setSurface.
        if (surfaceSet) {
            progressTask.run();
        } else {
            if (ticker != null) {
                ticker.clear();
                ticker.post(progressTask);
            }
        }
    }

    @Override
    public void prepareAsync() {
        handler.removeMessages(1001);
        // Pauses only when the engine reports playback state 1; the tick is removed in every case.
        if (engine != null
                && engine.getPlaybackState() == 1) {
            try {
                engine.pause();
            } catch (Throwable e) {
                // ignore.
            }
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (engine != null) {
            float maxVolume = engine.getMaxVolume();
            // Inputs are scaled to the engine range: 0.5 with a maximum of 15 becomes 7.5.
            engine.setVolume(left * maxVolume, right * maxVolume);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (engine != null) {
            // intValue keeps the low 32 bits, so positions above Integer.MAX_VALUE milliseconds
            // wrap; the seek result is discarded.
            engine.seekTo(Long.valueOf(msec).intValue(), new SeekCompletionListener() {
                @Override
                public void onCompletion(boolean ret) {
                    /* ignore */
                }
            });
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Marked before the engine call so a release arriving later plays directly instead of
        // queuing.
        surfaceSet = true;
        if (engine != null) {
            engine.setSurface(surface);
        }
        if (ticker != null) {
            // Runs after the surface is attached, so a progressTask posted by release sees the
            // surface in place.
            ticker.drain();
        }
    }

    @Override
    public void setLooping(boolean is) {
        if (engine != null) {
            engine.setLooping(is);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (engine != null) {
            playbackParams.setSpeed(speed);
            engine.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public long getCurrentPosition() {
        return engine != null ? engine.getCurrentPlaybackTime() : 0;
    }

    @Override
    public long getDuration() {
        // Returns the engine watched duration, not the media length; the media length is returned
        // by getBufferedPosition.
        return engine != null ? engine.getWatchedDuration() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return engine != null ? engine.getDuration() : 0;
    }

    @Override
    public int getVideoHeight() {
        if (engine != null) {
            // Returns the engine playback state 1, 2 or 3 unchanged and collapses every other
            // state, or a missing engine, to 0.
            int state = engine.getPlaybackState();
            if (state == 1) {
                return 1;
            } else if (state == 2) {
                return 2;
            } else if (state == 3) {
                return 3;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getVideoRotation() {
        // Returns the engine loaded progress, or 0 without an engine.
        return engine != null ? engine.getLoadedProgress() : 0;
    }

    @Override
    public float getSpeed() {
        return playbackParams.getSpeed();
    }
}
