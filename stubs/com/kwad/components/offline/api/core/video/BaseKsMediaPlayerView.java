package com.kwad.components.offline.api.core.video;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's base media player view of its offline components (outside code): a layout. */
public abstract class BaseKsMediaPlayerView extends FrameLayout implements IKsMediaPlayerView {
    public BaseKsMediaPlayerView(Context context) {
        super(context);
    }
}
