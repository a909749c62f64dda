package com.kwad.sdk.service.api;

/** Stand-in for the ad SDK's config service (outside code): whether the app-provided HTTP download is used. */
public interface ConfigService {
    boolean isEnabled();
}
