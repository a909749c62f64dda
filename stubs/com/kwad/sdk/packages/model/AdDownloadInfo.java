package com.kwad.sdk.packages.model;

/** Stand-in for the ad SDK's AdDownloadInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdDownloadInfo extends com.kwad.sdk.core.response.a.a {
    public String checksum;
    public boolean enabled;
    public String installPath;
    public int loadType;
    public String packageId;
    public String packageName;
    public int packageType;
    public String packageUrl;
    public String version;
}
