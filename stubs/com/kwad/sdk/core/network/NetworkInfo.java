package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's NetworkInfo (outside code): a plain data holder with the fields that the app's files use. */
public class NetworkInfo extends com.kwad.sdk.core.response.a.a {
    public int extraCode;
    public String extraInfo;
    public String host;
    public int httpCode;
    public String url;
}
