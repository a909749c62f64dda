package com.bytedance.sdk.dp.core.vod;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.profile.model.FeedItem;
import app.profile.model.VideoInfo;
import app.sdk.init.AppContextHolder;

/**
 * Stand-in for the content SDK's video manager: it makes the engine and the engine's description of a video, and
 * keeps the preloads that it was asked for (the stand-in engine downloads nothing, so a preload is done at once).
 */
public final class DPVodManager {
    private static final Map<String, Long> preloaded = new ConcurrentHashMap<>();

    public static TTVideoEngine newPlayer() {
        return new TTVideoEngine(AppContextHolder.getAppContext(), 0);
    }

    public static VideoModel convert2VM(Object item) {
        if (item instanceof VideoInfo) {
            VideoInfo video = (VideoInfo) item;
            return new VideoModel(video.getUrl(), video.getWidth(), video.getHeight(), video.getDuration() * 1000L);
        }
        return new VideoModel(null, 0, 0, 0L);
    }

    public static void preload(String key, Object tag, String url, long size) {
        if (key != null && url != null && !url.isEmpty()) {
            preloaded.put(key, size);
        }
    }

    public static void preload(FeedItem item, long size) {
        preload(item, size, null);
    }

    public static void preload(FeedItem item, long size, IILLlIl_2 callback) {
        if (item == null) {
            return;
        }
        String vid = String.valueOf(item.getId());
        if (item.getVideo() == null && item.getPlayUrl() == null) {
            if (callback != null) callback.ILLl111IL(item);
            return;
        }
        preloaded.put(vid, size);
        if (callback != null) callback.iLILL1Lill(item, vid, "", "");
    }

    public static long getCacheSize(FeedItem item) {
        Long size = item == null ? null : preloaded.get(String.valueOf(item.getId()));
        return size == null ? 0L : size;
    }

    /** The outcome of a preload: done, or failed. */
    public interface IILLlIl_2 {
        void iLILL1Lill(FeedItem item, String vid, String quality, String cacheDiskPath);

        void ILLl111IL(FeedItem item);
    }
}
