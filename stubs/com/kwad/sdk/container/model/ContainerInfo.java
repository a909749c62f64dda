package com.kwad.sdk.container.model;

import java.util.List;

/** Stand-in for the ad SDK's ContainerInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ContainerInfo {

    public static class ClickInfo extends com.kwad.sdk.core.response.a.a {
        public String className;
        public String desc;
        public String fieldName;
        public List<ClickInfo> subClickInfos;
        public List<String> tags;
        public String title;
        public String url;
    }
}
