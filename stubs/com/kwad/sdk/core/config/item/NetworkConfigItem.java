package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's NetworkConfigItem (outside code): a plain data holder with the fields that the app's files use. */
public class NetworkConfigItem {

    public static class ItemConfig extends com.kwad.sdk.core.response.a.a {
        public int primarySetting;
        public int secondarySetting;
    }
}
