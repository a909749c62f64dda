package com.kwad.components.core.n.c;

/** Stand-in for the ad SDK's d (outside code): a plain data holder with the fields that the app's files use. */
public class d extends com.kwad.sdk.core.response.a.a {
    public String PV;
    public long PW;
    public long PX;
    public String PZ;
    public long Qa;
}
