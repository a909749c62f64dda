package com.kwad.sdk.core.config.item;

import java.util.List;

/** Stand-in for the ad SDK's list config item (outside code). */
public class ListConfigItem extends ConfigItem<List<String>> {
    public ListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }
}
