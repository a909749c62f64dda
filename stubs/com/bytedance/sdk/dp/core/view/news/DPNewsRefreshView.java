package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Stand-in for the content SDK's view DPNewsRefreshView: the pull-to-refresh head of the news list. */
public class DPNewsRefreshView extends FrameLayout {
    public DPNewsRefreshView(Context context) {
        this(context, null);
    }

    public DPNewsRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context));
    }
}
