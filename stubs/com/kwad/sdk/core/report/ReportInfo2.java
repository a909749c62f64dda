package com.kwad.sdk.core.report;

/** Stand-in for the ad SDK's ReportInfo2 (outside code): a plain data holder with the fields that the app's files use. */
public class ReportInfo2 extends com.kwad.sdk.core.response.a.a {
    public String reportText;
}
