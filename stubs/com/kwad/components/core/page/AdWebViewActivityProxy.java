package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's landing-page activity (outside code): the landing page is the SDK's and is not rebuilt. */
public final class AdWebViewActivityProxy {
    private AdWebViewActivityProxy() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
    }
}
