package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

/** Stand-in for the video engine's playback callbacks. */
public interface VideoEngineListener {
    void onBufferingUpdate(TTVideoEngine engine, int percent);

    void onCompletion(TTVideoEngine engine);

    void onError(Error error);

    void onLoadStateChanged(TTVideoEngine engine, int state);

    void onPrepare(TTVideoEngine engine);

    void onPlaybackStateChanged(TTVideoEngine engine, int state);

    void onPrepared(TTVideoEngine engine);

    void onRenderStart(TTVideoEngine engine);

    void onStreamChanged(TTVideoEngine engine, int type);

    void onVideoSizeChanged(TTVideoEngine engine, int width, int height);

    void onVideoStatusException(int status);
}
