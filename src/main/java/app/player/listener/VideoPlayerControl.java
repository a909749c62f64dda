/*
 * Operations that control playback and query its position, duration, buffering and playing state.
 */
package app.player.listener;

public interface VideoPlayerControl {


    void seekTo(long progress);

    void start();

    void pause();

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}
