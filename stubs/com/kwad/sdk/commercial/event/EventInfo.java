package com.kwad.sdk.commercial.event;

/** Stand-in for the ad SDK's event log event (outside code): a commercial-log event with a key, its detail and extras. */
public class EventInfo extends com.kwad.sdk.commercial.location.CommercialEvent {
    public int eventCode;
    public String eventName;
    public int eventTime;
    public String eventType;
    public String eventValue;
    public int status;
    public String url;
    public int phase;
    public String key;
    public String detail;
    public int extra;
    public int detailExtra;

    public static EventInfo newEventInfo() {
        return new EventInfo();
    }

    public EventInfo setPhase(int phase) {
        this.phase = phase;
        return this;
    }

    public EventInfo setKey(String key) {
        this.key = key;
        return this;
    }

    public EventInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public EventInfo setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    public EventInfo setDetailExtra(int detailExtra) {
        this.detailExtra = detailExtra;
        return this;
    }

    public EventInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public EventInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
