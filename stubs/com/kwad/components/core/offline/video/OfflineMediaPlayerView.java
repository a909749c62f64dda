package com.kwad.components.core.offline.video;

import android.content.Context;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.offline.api.core.video.BaseKsMediaPlayerView;

/** Stand-in for the ad SDK's media player view for its offline components (outside code): holds the video view. */
public class OfflineMediaPlayerView extends BaseKsMediaPlayerView {
    private DetailVideoView videoView;

    public OfflineMediaPlayerView(Context context) {
        super(context);
    }

    public OfflineMediaPlayerView setVideoView(DetailVideoView videoView) {
        this.videoView = videoView;
        addView(videoView);
        return this;
    }

    public DetailVideoView getVideoView() {
        return videoView;
    }
}
