package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.components.core.webview.jshandler.JsPageHandler;
import com.kwad.components.core.webview.tachikoma.bridge.TkEventHandler;
import com.kwad.components.core.webview.tachikoma.bridge.VideoSoundHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.components.core.webview.tachikoma.model.TachikomaShowState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.model.WebViewAdInfo;
import com.kwad.sdk.widget.TouchCoordsView;

/** Stand-in for the ad SDK's template host callback (outside code): what a template page asks of its presenter. */
public interface TachikomaHostCallback {
    void registerHandlers(TkBridge bridge, WebCardContext webCard);

    void handleJsBridge(JsBridgeHandler.Params params);

    void sendSoundState(VideoSoundHandler soundHandler);

    void onTkStateCallback(TachikomaInfo3 state);

    void onTkEventCallback(TkEventHandler eventHandler);

    void onJsPageCallback(JsPageHandler pageHandler);

    void onTkLifecycleCallback(TachikomaShowState showState);

    void onWebClosed(WebCloseStatus closeStatus);

    TouchCoordsView getTouchCoordsView();

    void onAdInfoReceived(WebViewAdInfo webViewAdInfo);
}
