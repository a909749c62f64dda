package com.ss.ttm.player;

/** Stand-in for the video engine's playback settings: the speed. */
public class PlaybackParams {
    private float speed = 1f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
