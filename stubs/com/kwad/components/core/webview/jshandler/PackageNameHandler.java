package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's PackageNameHandler (outside code): a plain data holder with the fields that the app's files use. */
public class PackageNameHandler {

    public static class PackageNameInfo extends com.kwad.sdk.core.response.a.a {
        public String packageName;
    }
}
