package com.kwad.sdk.commercial.action2;

/** Stand-in for the ad SDK's b (outside code): a plain data holder with the fields that the app's files use. */
public class b extends com.kwad.sdk.core.response.a.a {
    public String arD;
    public String arK;
    public int status;
    public String url;
}
