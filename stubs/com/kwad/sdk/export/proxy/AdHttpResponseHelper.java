package com.kwad.sdk.export.proxy;

/** Stand-in for the ad SDK's download-listener helper (outside code): tells a listener, if there is one. */
public final class AdHttpResponseHelper {
    private AdHttpResponseHelper() {
    }

    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    /** Whether the listener asks to stop. */
    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long soFarBytes, long totalBytes) {
        return listener != null && listener.onResponseProgress(soFarBytes, totalBytes);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
