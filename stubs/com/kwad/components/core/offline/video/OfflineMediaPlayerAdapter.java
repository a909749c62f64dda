package com.kwad.components.core.offline.video;

import com.kwad.components.core.video.VideoPlayer;
import com.kwad.components.offline.api.core.video.IKsMediaPlayer;

/** Stand-in for the ad SDK's media player for its offline components (outside code): wraps the SDK's video player. */
public class OfflineMediaPlayerAdapter implements IKsMediaPlayer {
    private VideoPlayer mediaPlayer;

    public OfflineMediaPlayerAdapter setMediaPlayer(VideoPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        return this;
    }
}
