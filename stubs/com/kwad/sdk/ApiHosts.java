package com.kwad.sdk;

/** Stand-in for the ad SDK's API host (outside code): set by the SDK's start-up, which is not rebuilt, so there is none. */
public final class ApiHosts {
    private ApiHosts() {
    }

    public static String getDefaultHost() {
        return null;
    }
}
