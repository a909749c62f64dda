package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's text config item (outside code). */
public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
