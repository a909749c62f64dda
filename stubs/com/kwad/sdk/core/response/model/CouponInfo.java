package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's CouponInfo (outside code): a plain data holder with the fields that the app's files use. */
public class CouponInfo extends com.kwad.sdk.core.response.a.a {
    public String displayActionWords;
    public String displayBase;
    public String displayDiscount;
    public String displayName;
    public String displayTitle;
    public String displayType;
    public String displayValue;
    public String endFetchTime;
    public String startFetchTime;
}
