package com.kwad.sdk.core.webview;

/** Stand-in for the ad SDK's JS-bridge page context (outside code): handed to handlers, with no members they use. */
public class b_2 {
}
