package com.kwad.components.core.video;

/** Stand-in for the ad SDK's video player (outside code): bound to its view; the SDK's media engine is not rebuilt. */
public class VideoPlayer {
    public final DetailVideoView videoView;

    public VideoPlayer(DetailVideoView videoView) {
        this.videoView = videoView;
    }
}
