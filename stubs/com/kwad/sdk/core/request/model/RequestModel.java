package com.kwad.sdk.core.request.model;

/** Stand-in for the ad SDK's RequestModel (outside code): a plain data holder with the fields that the app's files use. */
public class RequestModel extends com.kwad.sdk.core.response.a.a {
    public int primaryCode;
    public String primaryText;
    public int secondaryCode;
    public String secondaryText;
}
