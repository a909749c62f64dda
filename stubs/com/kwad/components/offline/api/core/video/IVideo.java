package com.kwad.components.offline.api.core.video;

import android.content.Context;

/** Stand-in for the ad SDK's video contract of its offline components (outside code): a player and its view. */
public interface IVideo {
    IKsMediaPlayer createMediaPlayer(IKsMediaPlayerView mediaPlayerView);

    BaseKsMediaPlayerView createMediaPlayerView(Context context);
}
