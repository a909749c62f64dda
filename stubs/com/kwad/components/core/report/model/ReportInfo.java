package com.kwad.components.core.report.model;

/** Stand-in for the ad SDK's ReportInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ReportInfo extends com.kwad.sdk.core.response.a.a {
    public String firstText;
    public long firstValue;
    public String secondText;
    public long secondValue;
    public long thirdValue;
}
