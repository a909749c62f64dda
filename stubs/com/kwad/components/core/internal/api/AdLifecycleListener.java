package com.kwad.components.core.internal.api;

/** Stand-in for the ad SDK's shown-ad lifecycle listener (outside code). */
public interface AdLifecycleListener {
    void onAdAttached(AdComponent ad);

    void onAdDetached(AdComponent ad);
}
