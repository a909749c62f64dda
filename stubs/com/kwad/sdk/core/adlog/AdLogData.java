package com.kwad.sdk.core.adlog;

/** Stand-in for the ad SDK's AdLogData (outside code): a plain data holder with the fields that the app's files use. */
public class AdLogData {

    public static class AdLogTemplateInfo extends com.kwad.sdk.core.response.a.a {
        public int costTime;
        public int errorCode;
        public String extraInfo;
        public int mode;
        public int retryCount;
        public int sceneType;
        public int stage;
        public int status;
        public int subType;
        public String templateId;
    }
}
