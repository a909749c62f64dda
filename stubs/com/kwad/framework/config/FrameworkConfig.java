package com.kwad.framework.config;

/** Stand-in for the ad SDK's framework settings under another name (outside code); the same as FrameworkSettings. */
public final class FrameworkConfig extends com.kwad.framework.settings.FrameworkSettings {
}
