package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.AdResultData;

/** Stand-in for the ad SDK's ad-data JS handler (outside code): only its answer model is used. */
public final class ae {
    private ae() {
    }

    /** The ad data that a handler hands to the page. */
    public static class a extends com.kwad.sdk.core.response.a.a {
        public AdResultData adResultData;

        public a(AdResultData adResultData) {
            this.adResultData = adResultData;
        }
    }
}
