package com.kwad.components.core.webview.tachikoma.b;

/** Stand-in for the ad SDK's d (outside code): a plain data holder with the fields that the app's files use. */
public class d extends com.kwad.sdk.core.response.a.a {
    public boolean adn;
}
