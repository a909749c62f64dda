/*
 * Three setters store ad code ids and return this for chaining; DislikeListener passes the chosen
 * reason as a string.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetVideoCardParams: plain fields that the app's widgets read. */
public class DPWidgetVideoCardParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mVideoCardAdCodeId;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public android.app.Activity mActivity;
    public DislikeListener mDislikeListener;
    public int mCardHeight;
    public boolean mIsHideTitle;
    public boolean mIsOutside;
    public int mCardStyle;
    public float mReportTopPadding = 64f;

    public DPWidgetVideoCardParams adVideoCardCodeId(String codeId) {
        mVideoCardAdCodeId = codeId;
        return this;
    }

    public DPWidgetVideoCardParams adVideoCardInnerCodeId(String codeId) {
        mVideoCardInnerAdCodeId = codeId;
        return this;
    }

    public DPWidgetVideoCardParams nativeAdVideoCardInnerCodeId(String codeId) {
        mVideoCardInnerNativeAdCodeId = codeId;
        return this;
    }

    public interface DislikeListener {
        void onSelected(String reason);
    }
}
