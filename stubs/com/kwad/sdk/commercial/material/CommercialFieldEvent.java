package com.kwad.sdk.commercial.material;

/** Stand-in for the ad SDK's CommercialFieldEvent (outside code): a plain data holder with the fields that the app's files use. */
public class CommercialFieldEvent extends com.kwad.sdk.core.response.a.a {
    public String fieldName;
    public String fieldValue;
}
