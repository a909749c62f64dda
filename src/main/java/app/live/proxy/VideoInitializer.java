package app.live.proxy;

/**
 * 视频初始化接口
 */
public interface VideoInitializer {
    void initVideo();
}
