package com.kwad.sdk.item.data.model;

/** Stand-in for the ad SDK's NamedItemInfo (outside code): a plain data holder with the fields that the app's files use. */
public class NamedItemInfo extends com.kwad.sdk.core.response.a.a {
    public String name;
    public String value;
}
