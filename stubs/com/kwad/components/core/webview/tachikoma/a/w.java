package com.kwad.components.core.webview.tachikoma.a;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.webview.c.a;
import com.kwad.sdk.core.webview.c.c;

/** Stand-in for the ad SDK's base of JS-bridge handlers that answer later (outside code): keeps the page's callback. */
public abstract class w implements a {
    private c callback;

    @Override
    public void a(String data, @NonNull c callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    protected final void b(b_2 data) {
        if (callback != null) {
            callback.a(data);
        }
    }
}
