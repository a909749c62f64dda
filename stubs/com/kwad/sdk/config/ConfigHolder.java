package com.kwad.sdk.config;

import android.content.Context;

/** Stand-in for the ad SDK's context holder (outside code): set by the SDK's start-up, which is not rebuilt, so none. */
public final class ConfigHolder {
    private ConfigHolder() {
    }

    public static Context getContext() {
        return null;
    }
}
