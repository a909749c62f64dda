package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's network error (outside code): a code and its message. */
public class NetworkError {
    public static final NetworkError TIMEOUT_ERROR = new NetworkError(-3, "timeout");
    public static final NetworkError UNKNOWN_ERROR = new NetworkError(-4, "unknown error");

    public final int errorCode;
    public final String msg;

    public NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
