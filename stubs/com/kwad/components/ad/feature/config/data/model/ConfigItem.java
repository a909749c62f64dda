package com.kwad.components.ad.feature.config.data.model;

/** Stand-in for the ad SDK's ConfigItem (outside code): a plain data holder with the fields that the app's files use. */
public class ConfigItem extends com.kwad.sdk.core.response.a.a {
    public int maxCount;
    public int minCount;
}
