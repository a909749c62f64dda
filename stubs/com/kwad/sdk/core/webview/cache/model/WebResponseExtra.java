package com.kwad.sdk.core.webview.cache.model;

/** Stand-in for the ad SDK's WebResponseExtra (outside code): a plain data holder with the fields that the app's files use. */
public class WebResponseExtra extends com.kwad.sdk.core.response.a.a {
}
