package com.kwad.sdk.kv.store.model;

/** Stand-in for the ad SDK's KeyValuePair (outside code): a plain data holder with the fields that the app's files use. */
public class KeyValuePair extends com.kwad.sdk.core.response.a.a {
    public String key;
    public int value;
}
