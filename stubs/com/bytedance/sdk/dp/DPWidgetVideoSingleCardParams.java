/*
 * Two setters store the inner ad code ids and return this; the rest keep their defaults.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetVideoSingleCardParams: plain fields that the app's widgets read. */
public class DPWidgetVideoSingleCardParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public int mCoverWidth;
    public int mCoverHeight;
    public boolean mIsHideBottomInfo;
    public boolean mIsHidePlay;
    public boolean mIsHideTitle;
    public boolean mIsOutside;
    public int mCardStyle;
    public float mReportTopPadding = 64f;

    public DPWidgetVideoSingleCardParams adVideoCardInnerCodeId(String codeId) {
        mVideoCardInnerAdCodeId = codeId;
        return this;
    }

    public DPWidgetVideoSingleCardParams nativeAdVideoCardInnerCodeId(String codeId) {
        mVideoCardInnerNativeAdCodeId = codeId;
        return this;
    }
}
