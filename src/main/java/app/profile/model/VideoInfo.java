package app.profile.model;

/** The playable video of a feed item: its address, size and length. */
public class VideoInfo {
    public String url;
    public int width;
    public int height;
    public long duration;

    public String getUrl() { return url; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public long getDuration() { return duration; }
}
