package com.kwad.components.ad.feed.monitor;

import java.util.List;

/** Stand-in for the ad SDK's FeedPageInfo (outside code): a plain data holder with the fields that the app's files use. */
public class FeedPageInfo extends com.kwad.sdk.core.response.a.a {
    public String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int expectedRenderType;
    public String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public List<FeedPageItem> materialInfoList;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;

    public static class FeedPageItem extends com.kwad.sdk.core.response.a.a {
        public long creativeId;
        public int materialType;
        public String materialUrl;
    }
}
