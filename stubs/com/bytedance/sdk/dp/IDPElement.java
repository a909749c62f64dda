package com.bytedance.sdk.dp;

import android.view.View;

import java.util.List;

/** Stand-in for the content SDK's small widget (text chain, push, card, bubble...): a view with its data. */
public interface IDPElement {
    View getView();
    long getPublishTime();
    String getUserName();
    String getTitle();
    int getCommentCount();
    List<IDPNativeData> getApiDatas();
    void showInnerPush();
    void refresh();
    void reportShow();
    void destroy();
}
