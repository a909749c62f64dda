/*
 * Holds field defaults only, such as an mAnimationDuration of 500 and an mShowDuration of 3000.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetTextChainParams: plain fields that the app's widgets read. */
public class DPWidgetTextChainParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public long mAnimationDuration = 500L;
    public long mShowDuration = 3000L;
    public int mBackgroundColor;
    public android.graphics.drawable.Drawable mIconDrawable;
    public int mIconWidth = 16;
    public int mIconHeight = 16;
    public boolean mShowIcon = true;
    public boolean mShowWatch = true;
    public int mTitleTextColor = 0xff222222;
    public float mTitleTextSize = 14f;
    public android.graphics.Typeface mTitleTypeface;
    public int mWatchTextColor = 0xff666666;
    public float mWatchTextSize = 12f;
    public android.graphics.Typeface mWatchTypeface;
}
