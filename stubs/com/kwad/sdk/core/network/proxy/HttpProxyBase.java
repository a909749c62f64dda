package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.export.proxy.AdHttpProxy;

/** Stand-in for the ad SDK's base of an app-provided HTTP download (outside code): only its type is used. */
public abstract class HttpProxyBase implements AdHttpProxy {
}
