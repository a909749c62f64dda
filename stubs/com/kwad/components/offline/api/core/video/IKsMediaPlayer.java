package com.kwad.components.offline.api.core.video;

/** Stand-in for the ad SDK's media player contract of its offline components (outside code): only its type is used. */
public interface IKsMediaPlayer {
}
