package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's AppPackageHandler (outside code): a plain data holder with the fields that the app's files use. */
public class AppPackageHandler {

    public static class AppPackageInfo extends com.kwad.sdk.core.response.a.a {
        public String packageName;
    }
}
