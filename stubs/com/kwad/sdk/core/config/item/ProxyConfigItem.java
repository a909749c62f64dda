package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's proxy config item (outside code); without a default its value is null. */
public class ProxyConfigItem extends ConfigItem<String> {
    public ProxyConfigItem(String key) {
        super(key, null);
    }
}
