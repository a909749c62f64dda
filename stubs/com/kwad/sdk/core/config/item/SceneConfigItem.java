package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's scene config item (outside code): its key is its own; only its creation is used. */
public class SceneConfigItem {
}
