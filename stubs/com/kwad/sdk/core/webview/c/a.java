package com.kwad.sdk.core.webview.c;

import androidx.annotation.NonNull;

/** Stand-in for the ad SDK's JS-bridge handler contract (outside code): the page calls a handler by its key with data. */
public interface a {
    @NonNull
    String getKey();

    void a(String data, @NonNull c callback);

    void onDestroy();
}
