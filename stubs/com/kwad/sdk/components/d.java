package com.kwad.sdk.components;

/** Stand-in for the ad SDK's component registry (outside code): its plug-in components are not loaded, so none is there. */
public final class d {
    private d() {
    }

    public static <T> T f(Class<T> type) {
        return null;
    }
}
