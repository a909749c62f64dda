package com.kwad.sdk.core.webview.c;

import com.kwad.sdk.core.b_2;

/** Stand-in for the ad SDK's JS-bridge callback (outside code): a handler answers the page with a model. */
public interface c {
    void a(b_2 data);
}
