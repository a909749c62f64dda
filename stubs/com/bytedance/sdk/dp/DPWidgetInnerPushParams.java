/*
 * Holds field defaults only, such as an mShowDuration of 5000 and eight zero radii.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetInnerPushParams: plain fields that the app's widgets read. */
public class DPWidgetInnerPushParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public int mBackgroundColor;
    public float[] mBackgroundRadius = new float[8];
    public float[] mImageRadius = new float[8];
    public long mShowDuration = 5000L;
    public boolean mShowWatch = true;
    public int mTitleTextColor = 0xff222222;
    public float mTitleTextSize = 16f;
    public android.graphics.Typeface mTitleTypeface;
    public int mWatchTextColor = 0xff666666;
    public float mWatchTextSize = 12f;
    public android.graphics.Typeface mWatchTypeface;
}
