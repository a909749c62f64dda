package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetLiveCardParams: plain fields that the app's widgets read. */
public class DPWidgetLiveCardParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mLiveCardCodeId;
    public int mPadding;
    public boolean mShowRefreshAnim = true;
}
