package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's ToggleConfigItem (outside code): a plain data holder with the fields that the app's files use. */
public class ToggleConfigItem {

    public static class ConfigItemInfo extends com.kwad.sdk.core.response.a.a {
        public String firstValue;
        public String secondValue;
    }
}
