package com.kwad.sdk.commercial.model;

/** Stand-in for the ad SDK's WebCloseStatus (outside code): a plain data holder with the fields that the app's files use. */
public class WebCloseStatus extends com.kwad.sdk.core.response.a.a {
    public int closeType;
    public boolean interactSuccess;
}
