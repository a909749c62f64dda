package com.kwad.sdk.crash;

import java.util.List;

/** Stand-in for the ad SDK's CrashLog (outside code): a plain data holder with the fields that the app's files use. */
public class CrashLog extends com.kwad.sdk.core.response.a.a {
    public List<String> keywords;
    public List<String> packages;
    public double sampleRate;
    public List<String> threads;
}
