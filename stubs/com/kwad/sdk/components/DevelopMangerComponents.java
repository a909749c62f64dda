package com.kwad.sdk.components;

/** Stand-in for the ad SDK's developer-tools component (outside code): only its type is used. */
public interface DevelopMangerComponents {
}
