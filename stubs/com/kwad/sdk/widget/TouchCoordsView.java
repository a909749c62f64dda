package com.kwad.sdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's touch-recording layout (outside code): only its type is used. */
public class TouchCoordsView extends FrameLayout {
    public TouchCoordsView(Context context) {
        super(context);
    }
}
