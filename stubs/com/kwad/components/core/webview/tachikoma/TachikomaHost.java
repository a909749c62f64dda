package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.components.core.webview.tachikoma.bridge.VideoSoundHandler;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebCardContext;

/**
 * Stand-in for the ad SDK's template host (outside code): the template engine is not rebuilt, so binding only sets up
 * the page's bridge: the callback registers its handlers and is handed the sound-state handler.
 */
public class TachikomaHost {
    private TkBridge bridge;

    public TachikomaHost(long templateId, Context context) {
    }

    public void bind(Activity activity, AdResultData adResultData, TachikomaHostCallback callback) {
        bridge = new TkBridge();
        callback.registerHandlers(bridge, new WebCardContext());
        VideoSoundHandler soundHandler = new VideoSoundHandler();
        bridge.registerHandler(soundHandler);
        callback.sendSoundState(soundHandler);
    }

    public void release() {
        bridge = null;
    }
}
