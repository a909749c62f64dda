package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's interstitial ad log (outside code): the ad log service is not rebuilt. */
public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter get() {
        return INSTANCE;
    }

    public void report(AdTemplate adTemplate, long actionType, long subActionType) {
    }
}
