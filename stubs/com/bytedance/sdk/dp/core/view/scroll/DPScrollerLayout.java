package com.bytedance.sdk.dp.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the content SDK's view DPScrollerLayout: the scrolling column of a video detail page (video, text, related list). */
public class DPScrollerLayout extends LinearLayout {
    public DPScrollerLayout(Context context) {
        this(context, null);
    }

    public DPScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void i1I1LI11Li() {
        requestLayout();
    }
}
