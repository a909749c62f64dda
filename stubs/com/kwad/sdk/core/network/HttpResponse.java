package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's HTTP response (outside code): a plain data holder. */
public class HttpResponse {
    public int code;
    public int statusCode;
    public String body;
    public Exception exception;
}
