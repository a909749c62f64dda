package com.kwad.sdk.core.scene;

/** Stand-in for the ad SDK's URLPackage (outside code): a plain data holder with the fields that the app's files use. */
public class URLPackage extends com.kwad.sdk.core.response.a.a {
    public String identity;
    public int page;
}
