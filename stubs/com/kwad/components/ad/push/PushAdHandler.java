package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdComponent;

/**
 * Stand-in for the ad SDK's push-ad handler (outside code): one per push-capable ad, told when the screen is free of
 * push-style ads and when an ad goes; the push ad that it would show is the SDK's and is not rebuilt.
 */
public class PushAdHandler {
    private final AdComponent ad;

    public PushAdHandler(AdComponent ad) {
        this.ad = ad;
    }

    public void start() {
    }

    public void onIdle() {
    }

    public void onAdRemoved(AdComponent removed) {
    }
}
