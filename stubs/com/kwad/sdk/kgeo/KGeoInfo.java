package com.kwad.sdk.kgeo;

/** Stand-in for the ad SDK's KGeoInfo (outside code): a plain data holder with the fields that the app's files use. */
public class KGeoInfo extends com.kwad.sdk.core.response.a.a {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
