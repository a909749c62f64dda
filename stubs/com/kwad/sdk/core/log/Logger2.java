package com.kwad.sdk.core.log;

/** Stand-in for the ad SDK's logger under another name (outside code); the same as {@link com.kwad.sdk.core.d.c}. */
public final class Logger2 extends com.kwad.sdk.core.d.c {
}
