package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the content SDK's view DPDrawCoverView: the cover picture of a short video, kept at the video's aspect. */
public class DPDrawCoverView extends ImageView {
    public DPDrawCoverView(Context context) {
        this(context, null);
    }

    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void iLILL1Lill(int width, int height) {
        setScaleType(width >= height ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }
}
