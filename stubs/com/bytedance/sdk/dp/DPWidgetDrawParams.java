/*
 * Setters store one code id each and return this object for chaining; other fields keep their
 * defaults.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetDrawParams: plain fields that the app's widgets read. */
public class DPWidgetDrawParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mAdCodeId;
    public String mNativeAdCodeId;
    public String mLiveAdCodeId;
    public String mLiveNativeAdCodeId;
    public int mAdOffset;
    public int mBottomOffset;
    public int mDrawContentType;
    public boolean mIsHideClose;
    public boolean mIsOutside;
    public int mCardStyle;
    public int mProgressBarStyle;
    public float mReportTopPadding = 64f;
    public int mSearchLayoutLeftMargin = -1;
    public int mSearchLayoutTopMargin = -1;

    public DPWidgetDrawParams adCodeId(String codeId) {
        mAdCodeId = codeId;
        return this;
    }

    public DPWidgetDrawParams nativeAdCodeId(String codeId) {
        mNativeAdCodeId = codeId;
        return this;
    }
}
