package com.kwad.sdk.commercial.report;

/** Stand-in for the ad SDK's CommercialEvent (outside code): a plain data holder with the fields that the app's files use. */
public class CommercialEvent extends com.kwad.sdk.core.response.a.a {
    public int adNum;
    public String adSource;
    public String extraMessage;
    public String methodName;
    public boolean primaryFlag;
    public boolean secondaryFlag;
}
