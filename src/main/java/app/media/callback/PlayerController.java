/*
 * Contract for a player: play, pause, seekTo and release drive playback, bindProgress, addListener
 * and addErrorListener attach listeners, and applyOptions takes an override map and a default map.
 */
package app.media.callback;

import java.util.Map;

public interface PlayerController {

    void play();

    void seekTo(int timeMs, int accurate);

    void pause();

    void release();

    void bindProgress(ProgressListener progressListener, StateListener stateListener);

    PlayerSession getPlayer();

    void addListener(PlayerListener listener);

    void addErrorListener(ErrorListener listener);

    PlayerSession getState();

    void applyOptions(Map<String, Object> overrides, Map<String, Object> defaults);
}
