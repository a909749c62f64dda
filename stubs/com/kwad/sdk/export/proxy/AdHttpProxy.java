package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the ad SDK's HTTP download contract (outside code). */
public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, AdHttpResponseListener listener)
            throws IOException;
}
