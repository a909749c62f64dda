package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's VideoPlayerStatus (outside code): a plain data holder with the fields that the app's files use. */
public class VideoPlayerStatus extends com.kwad.sdk.core.response.a.a {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
}
