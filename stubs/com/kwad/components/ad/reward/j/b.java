package com.kwad.components.ad.reward.j;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Stand-in for the ad SDK's reward click reporter (outside code): the ad log service is not rebuilt. */
public final class b {
    private b() {
    }

    public static void a(boolean clicked, AdTemplate adTemplate, JSONObject data, com.kwad.sdk.core.adlog.c.b extraInfo) {
    }
}
