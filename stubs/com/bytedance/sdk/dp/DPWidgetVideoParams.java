package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetVideoParams: plain fields that the app's widgets read. */
public class DPWidgetVideoParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mChannel;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
}
