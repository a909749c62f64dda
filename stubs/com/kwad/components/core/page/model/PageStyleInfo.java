package com.kwad.components.core.page.model;

/** Stand-in for the ad SDK's PageStyleInfo (outside code): a plain data holder with the fields that the app's files use. */
public class PageStyleInfo extends com.kwad.sdk.core.response.a.a {
    public int adStyle;
    public int styleType;
}
