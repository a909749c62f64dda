package com.kwad.sdk.core.report;

/** Stand-in for the ad SDK's ReportInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ReportInfo extends com.kwad.sdk.core.response.a.a {
    public long creativeId;
    public long llsid;
    public int rank;
    public int score;
    public String source;
}
