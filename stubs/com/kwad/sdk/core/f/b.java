package com.kwad.sdk.core.f;

/** Stand-in for the ad SDK's shake listener (outside code): told of a shake's strength, or that shaking is off. */
public interface b {
    void a(double strength);

    void bw();
}
