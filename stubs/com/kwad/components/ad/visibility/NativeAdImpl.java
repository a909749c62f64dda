package com.kwad.components.ad.visibility;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's native ad (outside code): the placeholder native ad, for one loaded template. */
public class NativeAdImpl extends standin.kwad.PlaceholderKsAd {
    public final AdTemplate adTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
