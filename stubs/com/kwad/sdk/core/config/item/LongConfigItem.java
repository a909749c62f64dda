package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's long config item (outside code). */
public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    public LongConfigItem(String key) {
        super(key, 0L);
    }
}
