package com.kwad.components.core.proxy;

/** Stand-in for the ad SDK's proxied-page lifecycle callback (outside code). */
public abstract class ProxyLifecycleCallback {
    public void onProxyCreate(ProxyComponent proxy) {
    }

    public void onProxyDestroy(ProxyComponent proxy) {
    }

    public abstract void onCreate(Object proxy);

    public abstract void onDestroy(Object proxy);
}
