package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's loaded-template step (outside code): the SDK's own use of a loaded ad, not rebuilt. */
public final class e {
    private e() {
    }

    public static void eb(AdTemplate adTemplate) {
    }
}
