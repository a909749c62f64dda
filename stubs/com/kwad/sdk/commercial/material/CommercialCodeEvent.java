package com.kwad.sdk.commercial.material;

/** Stand-in for the ad SDK's CommercialCodeEvent (outside code): a plain data holder with the fields that the app's files use. */
public class CommercialCodeEvent extends com.kwad.sdk.core.response.a.a {
    public String code;
    public String message;
}
