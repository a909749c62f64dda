package com.kwad.sdk.utils.range;

/** Stand-in for the ad SDK's RangeInfo (outside code): a plain data holder with the fields that the app's files use. */
public class RangeInfo extends com.kwad.sdk.core.response.a.a {
    public int count;
    public int endIndex;
    public int startIndex;
}
