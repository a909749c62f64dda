package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's text config item (outside code). */
public class NameConfigItem extends ConfigItem<String> {
    public NameConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
