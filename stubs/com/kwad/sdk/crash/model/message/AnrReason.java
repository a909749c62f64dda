package com.kwad.sdk.crash.model.message;

/** Stand-in for the ad SDK's AnrReason (outside code): a plain data holder with the fields that the app's files use. */
public class AnrReason extends com.kwad.sdk.core.response.a.a {
    public String mLongMsg;
    public String mShortMsg;
    public String mTag;
}
