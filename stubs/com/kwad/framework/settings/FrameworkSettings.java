package com.kwad.framework.settings;

/** Stand-in for the ad SDK's framework settings (outside code): not a debug build. */
public class FrameworkSettings {
    public static boolean isDebug = false;
}
