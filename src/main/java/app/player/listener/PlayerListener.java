/*
 * Callbacks for playback start, pause and stop, size changes, seeking, progress reports and
 * errors.
 */
package app.player.listener;

public interface PlayerListener {
    void onPlay();

    void onSizeChanged(int width, int height);

    void onSeek(long position);

    void onPause();

    void onProgress(int percent, int position);

    void onStop();

    void onError(int code, String message, Throwable e);
}
