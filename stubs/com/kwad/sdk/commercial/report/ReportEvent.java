package com.kwad.sdk.commercial.report;

/** Stand-in for the ad SDK's page and button log event (outside code): a commercial-log event of a user action. */
public class ReportEvent extends com.kwad.sdk.commercial.location.CommercialEvent {
    public String action;
    public boolean flag;

    public static ReportEvent newReportEvent() {
        return new ReportEvent();
    }

    public ReportEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public ReportEvent setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
