package com.kwad.sdk.crash.message;

/** Stand-in for the ad SDK's JavaBackTraceElement (outside code): a plain data holder with the fields that the app's files use. */
public class JavaBackTraceElement extends com.kwad.sdk.core.response.a.a {
    public String mDeclaringClass;
    public boolean mIsCausedBy;
    public boolean mIsNative;
    public boolean mIsTitle;
}
