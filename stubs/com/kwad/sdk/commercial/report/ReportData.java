package com.kwad.sdk.commercial.report;

/** Stand-in for the ad SDK's ReportData (outside code): a plain data holder with the fields that the app's files use. */
public class ReportData extends com.kwad.sdk.core.response.a.a {
    public String referrer;
    public int reportType;
    public int status;
    public String trackId;
    public String url;
}
