package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's integer config item (outside code). */
public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }
}
