package com.kwad.sdk.commercial.c;

/** Stand-in for the ad SDK's commercial-log model base (outside code): a JSON model. */
public class a extends com.kwad.sdk.core.response.a.a {
}
