package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's LiveStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class LiveStatusHandler {

    public static class LiveStatusInfo extends com.kwad.sdk.core.response.a.a {
        public String displayLikeUserCount;
        public String displayWatchingUserCount;
        public int likeUserCount;
        public long liveDuration;
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
    }
}
