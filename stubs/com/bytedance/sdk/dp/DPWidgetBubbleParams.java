package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetBubbleParams: plain fields that the app's widgets read. */
public class DPWidgetBubbleParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public int mBackgroundColor = 0xffffffff;
    public android.graphics.drawable.Drawable mIconDrawable;
    public int mIconWidth = 16;
    public int mIconHeight = 16;
    public float[] mRadius = new float[8];
    public boolean mShowIcon = true;
    public String mTitleText;
    public int mTitleTextColor = 0xff222222;
    public float mTitleTextSize = 14f;
    public android.graphics.Typeface mTitleTypeface;
}
