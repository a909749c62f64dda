package com.kwad.sdk.diagnostics.model;

/** Stand-in for the ad SDK's SdkVersionInfo (outside code): a plain data holder with the fields that the app's files use. */
public class SdkVersionInfo extends com.kwad.sdk.core.response.a.a {
    public int dynamicVersion;
    public String sdkType;
    public String sdkVersion;
}
