/*
 * Abstract player contract whose subclasses supply data source, surface, playback control,
 * looping, speed, options and position, duration and size queries. The base only creates a
 * WeakHandler with itself as callback and stores the PlayerListener given through
 * setEventListener, leaving all playback behaviour to subclasses.
 */
package app.vod.player;

import android.os.Looper;
import android.view.Surface;

import app.player.listener.PlayerListener;
import app.profile.model.LazyJsonItem;
import app.cache.util.WeakHandler;

import java.util.Map;

public abstract class VideoPlayer implements WeakHandler.Callback2 {
    public WeakHandler handler;
    public PlayerListener eventListener;

    public VideoPlayer() {
        // Binding to the main looper makes messages sent through handler run on the main thread,
        // whichever thread built the player.
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    public void setEventListener(PlayerListener listener) {
        this.eventListener = listener;
    }

    public abstract int getVideoHeight();

    public abstract void setDataSource(LazyJsonItem dataSource);

    public abstract void play();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract boolean isPlaying();

    public abstract float getSpeed();

    public abstract long getCurrentPosition();

    public abstract long getBufferedPosition();

    public abstract long getDuration();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract void prepareAsync();

    public abstract void release();

    public abstract void reset();

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract void setOptions(String key, Map<String, String > value);

    public abstract int getVideoRotation();
}
