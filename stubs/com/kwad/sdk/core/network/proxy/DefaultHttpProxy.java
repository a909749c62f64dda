package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpUtils;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the ad SDK's own HTTP download (outside code): downloads with {@link HttpUtils}. */
public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, AdHttpResponseListener listener)
            throws IOException {
        return HttpUtils.downloadUrlToStream(url, outputStream, limit, listener);
    }
}
