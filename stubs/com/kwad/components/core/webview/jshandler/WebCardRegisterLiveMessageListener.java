package com.kwad.components.core.webview.jshandler;

import java.util.List;

/** Stand-in for the ad SDK's WebCardRegisterLiveMessageListener (outside code): a plain data holder with the fields that the app's files use. */
public class WebCardRegisterLiveMessageListener {

    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.a.a {
        public List<com.kwad.sdk.core.response.parse.JsonParsable> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.a.a {
            public String content;
            public String userName;
        }
    }
}
