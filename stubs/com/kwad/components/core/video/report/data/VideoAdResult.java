package com.kwad.components.core.video.report.data;

/** Stand-in for the ad SDK's VideoAdResult (outside code): a plain data holder with the fields that the app's files use. */
public class VideoAdResult extends com.kwad.sdk.core.response.a.a {
    public int code;
    public long creativeId;
    public String extraData;
    public long llsid;
    public String msg;
    public long posId;
    public String videoUrl;
}
