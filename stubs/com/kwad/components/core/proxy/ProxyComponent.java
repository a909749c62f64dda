package com.kwad.components.core.proxy;

/** Stand-in for the ad SDK's proxied page (outside code): one of the SDK's own screens. */
public interface ProxyComponent {
}
