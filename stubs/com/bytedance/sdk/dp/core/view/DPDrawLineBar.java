package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the content SDK's view DPDrawLineBar: the thin bar that runs while a short video loads. */
public class DPDrawLineBar extends View {
    public DPDrawLineBar(Context context) {
        this(context, null);
    }

    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void il1lIill() {
        setVisibility(VISIBLE);
    }

    public void garteVia() {
        setVisibility(GONE);
    }
}
