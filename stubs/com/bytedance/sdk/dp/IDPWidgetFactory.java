/*
 * Widgets come back either directly as IDPWidget or later through Callback, which gets an
 * IDPElement or an error code and message; native loads report through DPNativeDataListener
 * instead.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the content SDK's widget factory (SolveVik.factory()): the SDK's own factory behind it builds each widget. */
public interface IDPWidgetFactory {
    IDPWidget createDoubleFeed(DPWidgetGridParams params);
    IDPWidget createDraw(DPWidgetDrawParams params);
    IDPWidget createGrid(DPWidgetGridParams params);
    IDPWidget createLiveCard(DPWidgetLiveCardParams params);
    void createLiveEntrance(Context context, ILiveEntranceCallback callback);
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
    IDPWidget createNewsTabs(DPWidgetNewsParams params);
    void enterByApi(DPWidgetNewsParams params, String data, IEnterListener listener);
    void enterNewsDetail(DPWidgetNewsParams params, long groupId, String category);
    void enterVideoDetail(DPWidgetVideoParams params, long groupId, String category);
    String getApiParams();
    String getApiParams(DPApiScene scene);
    void loadBanner(DPWidgetBannerParams params, Callback callback);
    void loadBubble(DPWidgetBubbleParams params, Callback callback);
    void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback);
    void loadInnerPush(DPWidgetInnerPushParams params, Callback callback);
    void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener);
    void loadNativeVideo(DPWidgetVideoParams params, IDPNativeData.DPNativeDataListener listener);
    void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);
    void loadTextChain(DPWidgetTextChainParams params, Callback callback);
    void loadUniversalVideo(DPWidgetUniversalParams params, Callback callback);
    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);
    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);
    void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback);
    void notifyUserInfo(DPUser user);
    void pushNews(DPWidgetNewsParams params);
    void uploadLog(String category, String tag, JSONObject json);

    interface Callback {
        void onSuccess(IDPElement element);
        void onError(int code, String msg);
    }

    interface IEnterListener {
        void onEnterResult(int code, String msg);
    }

    interface ILiveEntranceCallback {
    }
}
