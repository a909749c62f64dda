package com.kwad.components.offline.api.core.network;

/** Stand-in for the ad SDK's host-lookup contract of its offline components (outside code). */
public interface IIdc {
    String hostForAPI(String url);
}
