package com.kwad.components.core.video.report.data;

/** Stand-in for the ad SDK's VideoPlayStats (outside code): a plain data holder with the fields that the app's files use. */
public class VideoPlayStats extends com.kwad.sdk.core.response.a.a {
    public int blockCount;
    public long bufferDuration;
    public long creativeId;
    public String extraData;
    public long llsid;
    public long loadDuration;
    public long playDuration;
    public long posId;
    public long videoDuration;
    public String videoUrl;
}
