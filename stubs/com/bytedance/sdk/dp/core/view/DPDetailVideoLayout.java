package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the content SDK's view DPDetailVideoLayout: the frame of the video on a detail page; full screen or in the page. */
public class DPDetailVideoLayout extends FrameLayout {
    public boolean fullscreen;

    public DPDetailVideoLayout(Context context) {
        this(context, null);
    }

    public DPDetailVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void iLILL1Lill(boolean fullscreen) {
        this.fullscreen = fullscreen;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        }
    }
}
