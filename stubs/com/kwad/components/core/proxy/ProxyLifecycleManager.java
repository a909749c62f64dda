package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's proxied-page lifecycle hub (outside code): the SDK's screens tell it when they open and close. */
public final class ProxyLifecycleManager {
    private static final ProxyLifecycleManager INSTANCE = new ProxyLifecycleManager();
    private final List<ProxyLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ProxyLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(ProxyLifecycleCallback callback) {
        callbacks.add(callback);
    }

    public void onCreate(Object proxy) {
        for (ProxyLifecycleCallback callback : callbacks) {
            callback.onCreate(proxy);
        }
    }

    public void onDestroy(Object proxy) {
        for (ProxyLifecycleCallback callback : callbacks) {
            callback.onDestroy(proxy);
        }
    }
}
