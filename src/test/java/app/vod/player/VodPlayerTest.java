/*
 * Drives the player returned by VideoEngineFactory and records what reaches its PlayerListener as
 * short strings in events, which the assertions read in order. The first test checks that play
 * shows nothing until a surface is set, and that setting one starts playback. prepareAsync then
 * stops it with a size report of -42, and a release followed by 20 seconds of main-looper time
 * ends with a stop. The second test checks that, without setOptions, the listener gets a size
 * report of -43 and then an error of -499988.
 */
package app.vod.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.player.listener.PlayerListener;
import app.sdk.init.AppContextHolder;

/** Job 8: a video played through the app's player over the stand-in engine, as VideoEngineFactory hands it out. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback appends a fixed label: onPause is logged as "render" and onSizeChanged as
     * "state" plus the width, so "state -42" means a width of -42.
     */
    private final PlayerListener listener = new PlayerListener() {
        @Override public void onPlay() { events.add("play"); }
        @Override public void onSizeChanged(int width, int height) { events.add("state " + width); }
        @Override public void onSeek(long position) { }
        @Override public void onPause() { events.add("render"); }
        @Override public void onProgress(int percent, int position) { }
        @Override public void onStop() { events.add("stop"); }
        @Override public void onError(int code, String message, Throwable e) { events.add("error " + code); }
    };

    @Test
    public void startWaitsForTheSurfaceThenPlaysToTheEnd() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        VideoPlayer player = VideoEngineFactory.createPlayer(RuntimeEnvironment.getApplication());
        player.setEventListener(listener);
        player.setOptions("https://video.invalid/a.mp4", Collections.emptyMap());
        player.play();

        player.release();
        assertTrue("nothing plays before the surface", events.isEmpty());

        player.setSurface(null);
        assertEquals("play", events.get(0));
        assertTrue(events.contains("render"));
        assertTrue(player.isPlaying());

        player.prepareAsync();
        assertFalse(player.isPlaying());
        assertTrue(events.contains("state -42"));

        player.release();
        // Idling the main looper for 20 seconds runs any delayed posts, after which the last
        // recorded event must be "stop".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("stop", events.get(events.size() - 1));
    }

    @Test
    public void withoutASourceTheErrorReachesTheListener() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        VideoPlayer player = VideoEngineFactory.createPlayer(RuntimeEnvironment.getApplication());
        player.setEventListener(listener);
        player.play();
        player.setSurface(null);
        player.release();
        assertEquals(Arrays.asList("state -43", "error -499988"), events);
    }
}
