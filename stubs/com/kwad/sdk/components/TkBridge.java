package com.kwad.sdk.components;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.c.a;
import com.kwad.sdk.core.webview.c.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's template bridge (outside code): keeps the handlers by key; the template calls them. */
public class TkBridge {
    private final Map<String, a> handlers = new ConcurrentHashMap<>();

    public void registerHandler(a handler) {
        handlers.put(handler.getKey(), handler);
    }

    /** The template calls a handler by its key. */
    public void call(String key, String data, @NonNull c callback) {
        a handler = handlers.get(key);
        if (handler != null) {
            handler.a(data, callback);
        }
    }
}
