package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsTextCountHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsTextCountHandler {

    public static class JsCountParams extends com.kwad.sdk.core.response.a.a {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
    }

    public static class JsTextParams extends com.kwad.sdk.core.response.a.a {
        public String text;
    }
}
