package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

/** Stand-in for the ad SDK's app-provided HTTP download (outside code): the app provides none, so it is the SDK's own. */
public final class ProxyProvider {
    private ProxyProvider() {
    }

    public static AdHttpProxy createProxy() {
        return new DefaultHttpProxy();
    }
}
