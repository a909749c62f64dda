package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Stand-in for the content SDK's view DPLoadingView: a spinning loading mark. */
public class DPLoadingView extends FrameLayout {
    public DPLoadingView(Context context) {
        this(context, null);
    }

    public DPLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context));
    }
}
