package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetUniversalParams: plain fields that the app's widgets read. */
public class DPWidgetUniversalParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
}
