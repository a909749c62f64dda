package com.kwad.components.core.video;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's video view (outside code): a layout that keeps how the video is shown; the SDK's video
 * surface is not rebuilt.
 */
public class DetailVideoView extends FrameLayout {
    public boolean ad;
    public boolean fillXY;
    public int gravity;
    public boolean displayOption;
    public int displayMode;

    public DetailVideoView(Context context) {
        super(context);
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setFillXY(boolean fillXY) {
        this.fillXY = fillXY;
    }

    public void updateTextureViewGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDisplayOption(boolean displayOption, int displayMode) {
        this.displayOption = displayOption;
        this.displayMode = displayMode;
    }
}
