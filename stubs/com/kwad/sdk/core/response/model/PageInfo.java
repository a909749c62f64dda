package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's PageInfo (outside code): a plain data holder with the fields that the app's files use. */
public class PageInfo extends com.kwad.sdk.core.response.a.a {
    public int pageType;
}
