/*
 * obtain() gives a new instance on each call; each setter writes one field without checks and
 * returns this, so obtain().listener(l).adRelatedCodeId(id) fills one object.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's widget settings DPWidgetNewsParams: plain fields that the app's widgets read. */
public class DPWidgetNewsParams {
    public String mScene = "";
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public String mNewsListAdCodeId;
    public String mRelatedAdCodeId;
    public String mNewsFirstAdCodeId;
    public String mNewsSecondAdCodeId;
    public String mVideoFirstAdCodeId;
    public String mVideoSecondAdCodeId;
    public String mNewsDrawAdCodeId;
    public String mNewsDrawNativeAdCodeId;
    public String mChannelCategory;
    public String mPushGroupId;
    public boolean mIsOutside;
    public int mCardStyle;
    public int mOffscreenPageLimit;
    public int mPadding;
    public boolean mShowRefreshAnim = true;
    public float mReportTopPadding = 64f;
    public boolean mAllowDetailShowLock;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        mAllowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        mListener = listener;
        return this;
    }

    public DPWidgetNewsParams adNewsListCodeId(String codeId) {
        mNewsListAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String codeId) {
        mRelatedAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String codeId) {
        mNewsFirstAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String codeId) {
        mNewsSecondAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String codeId) {
        mVideoFirstAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String codeId) {
        mVideoSecondAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawCodeId(String codeId) {
        mNewsDrawAdCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawNativeCodeId(String codeId) {
        mNewsDrawNativeAdCodeId = codeId;
        return this;
    }
}
