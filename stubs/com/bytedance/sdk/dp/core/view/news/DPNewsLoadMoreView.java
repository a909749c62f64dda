package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Stand-in for the content SDK's view DPNewsLoadMoreView: the load-more foot of the news list. */
public class DPNewsLoadMoreView extends FrameLayout {
    public DPNewsLoadMoreView(Context context) {
        this(context, null);
    }

    public DPNewsLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context));
    }
}
