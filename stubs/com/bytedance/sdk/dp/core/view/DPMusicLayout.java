package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Stand-in for the content SDK's view DPMusicLayout: the turning music disc of a short video. */
public class DPMusicLayout extends FrameLayout {
    public ImageView iconView;

    public DPMusicLayout(Context context) {
        this(context, null);
    }

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void iLILL1Lill() {
        iconView.animate().rotationBy(360f).setDuration(4000L).start();
    }

    public void il1lIill() {
        iconView.animate().cancel();
    }

    public void IILLlIl() {
        iconView.animate().cancel();
        iconView.setRotation(0f);
    }
}
