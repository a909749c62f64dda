package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetBannerParams: plain fields that the app's widgets read. */
public class DPWidgetBannerParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public int mWidth;
    public int mHeight;
    public float[] mRadius = new float[8];
    public boolean mShowUp = true;
    public int mTitleGravity;
    public int mTitleLeftMargin;
    public int mTitleRightMargin;
    public int mTitleTextColor = 0xffffffff;
    public float mTitleTextSize = 14f;
    public android.graphics.Typeface mTitleTypeface;
    public int mUpTextColor = 0xffffffff;
    public float mUpTextSize = 12f;
    public android.graphics.Typeface mUpTypeface;
}
