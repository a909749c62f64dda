package com.kwad.sdk.core.webview;

/** Stand-in for the ad SDK's web-card context (outside code): handed to handlers, with no members they use. */
public class WebCardContext {
}
