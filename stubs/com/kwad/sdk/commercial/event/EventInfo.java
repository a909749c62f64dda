package com.kwad.sdk.commercial.event;

/** Stand-in for the ad SDK's EventInfo (outside code): a plain data holder with the fields that the app's files use. */
public class EventInfo extends com.kwad.sdk.core.response.a.a {
    public int eventCode;
    public String eventName;
    public int eventTime;
    public String eventType;
    public String eventValue;
    public int status;
    public String url;
}
