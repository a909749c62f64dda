package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's boolean config item (outside code). */
public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    public BooleanConfigItem(String key) {
        super(key, false);
    }
}
