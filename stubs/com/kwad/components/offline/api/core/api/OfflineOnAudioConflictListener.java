package com.kwad.components.offline.api.core.api;

/** Stand-in for the ad SDK's audio-conflict listener of its offline components (outside code): only its type is used. */
public interface OfflineOnAudioConflictListener {
}
