package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's PhotoInfo (outside code): a plain data holder with the fields that the app's files use. */
public class PhotoInfo extends com.kwad.sdk.core.response.a.a {
    public BaseInfo baseInfo;
    public String mOriginJString;
    public VideoInfo videoInfo;

    public static class BaseInfo extends com.kwad.sdk.core.response.a.a {
        public long commentCount;
        public int contentSourceType;
        public long createTime;
        public long likeCount;
        public int photoDescribeSize;
        public long photoId;
        public int photoTitleSize;
        public long playTimes;
        public String recoExt;
        public String sdkExtraData;
        public String shareUrl;
        public String title;
        public boolean toolbarDisable;
        public String videoDesc;
        public long videoUrlCacheTime;
        public long viewCount;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
    }

    public static class VideoInfo extends com.kwad.sdk.core.response.a.a {
        public long duration;
        public String firstFrame;
        public int height;
        public double heightRatio;
        public double leftRatio;
        public String manifest;
        public int size;
        public double topRatio;
        public String videoUrl;
        public int width;
        public double widthRatio;
    }
}
