/*
 * Chained setters fill only the three ad code ids; the other fields keep their defaults.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetGridParams: plain fields that the app's widgets read. */
public class DPWidgetGridParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mGridAdCodeId;
    public String mDrawAdCodeId;
    public String mDrawNativeAdCodeId;
    public int mCardStyle;
    public boolean mIsOutside;
    public float mReportTopPadding = 64f;

    public DPWidgetGridParams adGridCodeId(String codeId) {
        mGridAdCodeId = codeId;
        return this;
    }

    public DPWidgetGridParams adDrawCodeId(String codeId) {
        mDrawAdCodeId = codeId;
        return this;
    }

    public DPWidgetGridParams nativeAdDrawCodeId(String codeId) {
        mDrawNativeAdCodeId = codeId;
        return this;
    }
}
