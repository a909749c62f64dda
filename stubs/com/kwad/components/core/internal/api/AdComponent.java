package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's shown-ad contract (outside code): an ad on screen, its template and lifecycle listeners. */
public interface AdComponent {
    boolean supportPushAd();

    AdTemplate getAdTemplate();

    void addLifecycleListener(AdLifecycleListener listener);

    void removeLifecycleListener(AdLifecycleListener listener);
}
