package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's double config item (outside code). */
public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }
}
