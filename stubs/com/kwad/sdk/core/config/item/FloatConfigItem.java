package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's float config item (outside code). */
public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }
}
