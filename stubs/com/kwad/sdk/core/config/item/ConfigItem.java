package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's server-config item (outside code): a key and its value, the default until the server's config is had. */
public abstract class ConfigItem<T> {
    private final String key;
    private final T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
