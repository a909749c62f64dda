package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's network config item (outside code): its value is a network setting pair. */
public class NetworkConfigItem extends ConfigItem<NetworkConfigItem.ItemConfig> {
    public NetworkConfigItem(String key) {
        super(key, new ItemConfig());
    }

    public static class ItemConfig extends com.kwad.sdk.core.response.a.a {
        public int primarySetting;
        public int secondarySetting;
    }
}
