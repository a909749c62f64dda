package com.kwad.sdk.components;

/** Stand-in for the ad SDK's component registry (outside code): its plug-in components are not loaded, so none is there. */
public final class ComponentsManager {
    private ComponentsManager() {
    }

    public static <T> T get(Class<T> type) {
        return null;
    }
}
