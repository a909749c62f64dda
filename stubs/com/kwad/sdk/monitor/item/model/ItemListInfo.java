package com.kwad.sdk.monitor.item.model;

import java.util.List;

/** Stand-in for the ad SDK's ItemListInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ItemListInfo extends com.kwad.sdk.core.response.a.a {
    public List<com.kwad.sdk.kv.store.model.KeyValuePair> keyValuePairs;
    public int type;
}
