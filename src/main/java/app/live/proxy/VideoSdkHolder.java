package app.live.proxy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the video layer's start for the content SDK (SdkInitializer calls instance.initVideo()).
 * The video engine itself is outside code; this starts it once.
 */
public final class VideoSdkHolder implements VideoInitializer {

    public static final VideoSdkHolder instance = new VideoSdkHolder();

    private final AtomicBoolean started = new AtomicBoolean(false);

    private VideoSdkHolder() {
    }

    @Override
    public void initVideo() {
        started.set(true);
    }
}
