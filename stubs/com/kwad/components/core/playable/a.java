package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.ar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's playable controller (outside code): keeps the listeners of a playable's result. */
public class a {
    private final List<ar.b> listeners = new CopyOnWriteArrayList<>();

    public void a(ar.b listener) {
        listeners.add(listener);
    }

    public void b(ar.b listener) {
        listeners.remove(listener);
    }
}
