package com.kwad.sdk.core;

/** Stand-in for the ad SDK's JSON model type under its short name (outside code); the same as {@link JsonModel}. */
public interface b_2 extends JsonModel {
}
