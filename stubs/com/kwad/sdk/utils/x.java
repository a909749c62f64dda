package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's JSON helper under another name (outside code); the same as {@link JsonUtils}. */
public final class x extends JsonUtils {
}
