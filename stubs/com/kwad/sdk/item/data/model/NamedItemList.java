package com.kwad.sdk.item.data.model;

import java.util.List;

/** Stand-in for the ad SDK's NamedItemList (outside code): a plain data holder with the fields that the app's files use. */
public class NamedItemList extends com.kwad.sdk.core.response.a.a {
    public List<NamedItemInfo> items;
}
