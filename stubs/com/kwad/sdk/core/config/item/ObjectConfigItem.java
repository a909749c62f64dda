package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's object config item (outside code); the flag says whether it is kept locally. */
public class ObjectConfigItem extends ConfigItem<Object> {
    public ObjectConfigItem(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean local) {
        super(key, defaultValue);
    }
}
