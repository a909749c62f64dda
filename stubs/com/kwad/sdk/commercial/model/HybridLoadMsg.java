package com.kwad.sdk.commercial.model;

/** Stand-in for the ad SDK's HybridLoadMsg (outside code): a plain data holder with the fields that the app's files use. */
public class HybridLoadMsg extends com.kwad.sdk.core.response.a.a {
    public String failReason;
    public int failState;
    public String h5Version;
    public String interval;
    public int loadType;
    public String packageUrl;
    public String sceneId;
    public int state;
    public String url;
}
