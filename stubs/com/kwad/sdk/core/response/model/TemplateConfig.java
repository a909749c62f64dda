package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's TemplateConfig (outside code): a plain data holder with the fields that the app's files use. */
public class TemplateConfig extends com.kwad.sdk.core.response.a.a {
    public String h5Checksum;
    public String h5Url;
    public String h5Version;
}
