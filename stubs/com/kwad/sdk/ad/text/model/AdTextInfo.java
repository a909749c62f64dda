package com.kwad.sdk.ad.text.model;

/** Stand-in for the ad SDK's AdTextInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdTextInfo extends com.kwad.sdk.core.response.a.a {
    public String primaryText;
    public String secondaryText;
}
