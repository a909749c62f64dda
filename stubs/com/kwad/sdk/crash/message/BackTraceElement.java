package com.kwad.sdk.crash.message;

/** Stand-in for the ad SDK's BackTraceElement (outside code): a plain data holder with the fields that the app's files use. */
public class BackTraceElement extends com.kwad.sdk.core.response.a.a {
    public String mFileName;
    public int mIndex;
    public String mLine;
    public long mLineNumber;
    public String mMethodName;
    public boolean mNeedClustering;
}
