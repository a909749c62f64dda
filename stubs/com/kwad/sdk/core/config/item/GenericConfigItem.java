package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's config item of any type (outside code); without a default its value is null. */
public class GenericConfigItem<T> extends ConfigItem<T> {
    public GenericConfigItem(String key) {
        super(key, null);
    }
}
