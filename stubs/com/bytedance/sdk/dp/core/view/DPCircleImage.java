package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the content SDK's view DPCircleImage: a round picture (drawn as a plain image). */
public class DPCircleImage extends ImageView {
    public DPCircleImage(Context context) {
        this(context, null);
    }

    public DPCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
