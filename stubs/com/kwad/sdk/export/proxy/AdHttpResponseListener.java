package com.kwad.sdk.export.proxy;

/** Stand-in for the ad SDK's download listener (outside code): the start, the progress (true to stop) and the end. */
public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long soFarBytes, long totalBytes);

    void onResponseEnd();
}
