package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/** Stand-in for the content SDK's view NewsViewPager: the pager of the news tabs. */
public class NewsViewPager extends ViewPager {
    public NewsViewPager(Context context) {
        this(context, null);
    }

    public NewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
