package com.kwad.sdk.crash.online.monitor.block;

/** Stand-in for the ad SDK's BlockDetail (outside code): a plain data holder with the fields that the app's files use. */
public class BlockDetail extends com.kwad.sdk.core.response.a.a {
    public String className;
    public String errorMsg;
    public boolean isFatal;
    public boolean isUiThread;
}
