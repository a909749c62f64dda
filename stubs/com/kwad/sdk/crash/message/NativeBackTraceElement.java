package com.kwad.sdk.crash.message;

/** Stand-in for the ad SDK's NativeBackTraceElement (outside code): a plain data holder with the fields that the app's files use. */
public class NativeBackTraceElement extends com.kwad.sdk.core.response.a.a {
    public String mBuildId;
    public String mPc;
}
