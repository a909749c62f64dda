package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the content SDK's view DPRoundImageView: a picture with rounded corners (drawn as a plain image). */
public class DPRoundImageView extends ImageView {
    public int cornerRadius;

    public DPRoundImageView(Context context) {
        this(context, null);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    public void setCornerTopLeftRadius(int radius) {
        cornerRadius = radius;
    }

    public void setCornerTopRightRadius(int radius) {
        cornerRadius = radius;
    }

    public void setCornerBottomLeftRadius(int radius) {
        cornerRadius = radius;
    }

    public void setCornerBottomRightRadius(int radius) {
        cornerRadius = radius;
    }
}
