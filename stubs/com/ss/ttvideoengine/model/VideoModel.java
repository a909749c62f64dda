package com.ss.ttvideoengine.model;

/** Stand-in for the video engine's description of one video: its address, size and length. */
public class VideoModel {
    public String url;
    public int width;
    public int height;
    public long durationMs;

    public VideoModel(String url, int width, int height, long durationMs) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
    }
}
