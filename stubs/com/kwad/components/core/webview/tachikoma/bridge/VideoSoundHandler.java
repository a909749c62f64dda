package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.a.w;
import com.kwad.sdk.core.b_2;

/** Stand-in for the ad SDK's sound-state JS handler (outside code): sends the sound state to the template. */
public class VideoSoundHandler extends w {
    @NonNull
    @Override
    public String getKey() {
        return "videoSound";
    }

    public void send(b_2 state) {
        b(state);
    }
}
