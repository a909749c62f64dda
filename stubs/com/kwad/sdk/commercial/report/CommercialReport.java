package com.kwad.sdk.commercial.report;

/** Stand-in for the ad SDK's CommercialReport (outside code): a plain data holder with the fields that the app's files use. */
public class CommercialReport extends com.kwad.sdk.core.response.a.a {
    public String detail;
    public String message;
    public int status;
    public int subStatus;
    public int subType;
}
