package com.kwad.sdk.crash.message;

import java.util.List;

/** Stand-in for the ad SDK's Backtrace (outside code): a plain data holder with the fields that the app's files use. */
public class Backtrace extends com.kwad.sdk.core.response.a.a {
    public List<BackTraceElement> mBacktraces;
    public int mFrame;
}
