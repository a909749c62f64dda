package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.Arrays;

/** Stand-in for the content SDK's view DPCornerFrameLayout: a frame with rounded corners (drawn square). */
public class DPCornerFrameLayout extends FrameLayout {
    public float[] radius = new float[8];

    public DPCornerFrameLayout(Context context) {
        this(context, null);
    }

    public DPCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float[] radius) {
        this.radius = radius;
    }

    public void setRadius(int radius) {
        Arrays.fill(this.radius, radius);
    }
}
