/*
 * Implements the widget factory interface by passing every call to DPWidgetFactoryProxy.INSTANCE
 * with its arguments unchanged, and returning the proxy's result where the method has one. No
 * state is kept and no argument is checked. Null params or callbacks therefore reach the proxy as
 * given, and any behaviour, threading or failure comes from the proxy. Callers reach the factory
 * through the shared INSTANCE field.
 */
package app.sdk.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.live.proxy.DPWidgetFactoryProxy;

import com.bytedance.sdk.dp.DPApiScene;
import com.bytedance.sdk.dp.DPUser;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.json.JSONObject;

/**
 * Declared final, so no subclass can override the forwarding; each method below is a one-line
 * pass-through to the proxy method of the same name.
 */
public final class AdLoader implements IDPWidgetFactory {

    /**
     * Created eagerly when the class loads. The field is volatile but not final, so a replacement
     * assigned on one thread is seen by readers on other threads; until then every caller shares
     * this one instance.
     */
    public static volatile AdLoader INSTANCE = new AdLoader();

    /**
     * Double feed and grid take the same DPWidgetGridParams type but reach different proxy
     * methods, so the method called, not the params type, decides which proxy entry runs.
     */
    @Override
    public IDPWidget createDoubleFeed(@Nullable DPWidgetGridParams dpWidgetGridParams) {
        return DPWidgetFactoryProxy.INSTANCE.createDoubleFeed(dpWidgetGridParams);
    }

    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams dpWidgetDrawParams) {
        return DPWidgetFactoryProxy.INSTANCE.createDraw(dpWidgetDrawParams);
    }

    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams dpWidgetGridParams) {
        return DPWidgetFactoryProxy.INSTANCE.createGrid(dpWidgetGridParams);
    }

    @Override
    public IDPWidget createLiveCard(@Nullable DPWidgetLiveCardParams dpWidgetLiveCardParams) {
        return DPWidgetFactoryProxy.INSTANCE.createLiveCard(dpWidgetLiveCardParams);
    }

    /**
     * Returns nothing; any outcome reaches the caller only through dpLiveEntranceCallback, which
     * goes to the proxy together with the context.
     */
    @Override
    public void createLiveEntrance(@NonNull Context context, @NonNull ILiveEntranceCallback dpLiveEntranceCallback) {
        DPWidgetFactoryProxy.INSTANCE.createLiveEntrance(context, dpLiveEntranceCallback);
    }

    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams dpWidgetNewsParams) {
        return DPWidgetFactoryProxy.INSTANCE.createNewsOneTab(dpWidgetNewsParams);
    }

    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams dpWidgetNewsParams) {
        return DPWidgetFactoryProxy.INSTANCE.createNewsTabs(dpWidgetNewsParams);
    }

    /**
     * Unlike its neighbours, no parameter here carries a nullability annotation; the params, the
     * string and the listener all pass through untouched.
     */
    @Override
    public void enterByApi(DPWidgetNewsParams dpWidgetNewsParams, String s, IEnterListener iEnterListener) {
        DPWidgetFactoryProxy.INSTANCE.enterByApi(dpWidgetNewsParams, s, iEnterListener);
    }

    /**
     * The long and the string are forwarded in the same order by both detail entry points, so
     * their meaning is set by the proxy alone.
     */
    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams dpWidgetNewsParams, long l, String s) {
        DPWidgetFactoryProxy.INSTANCE.enterNewsDetail(dpWidgetNewsParams, l, s);
    }

    @Override
    public void enterVideoDetail(@Nullable DPWidgetVideoParams dpWidgetVideoParams, long l, String s) {
        DPWidgetFactoryProxy.INSTANCE.enterVideoDetail(dpWidgetVideoParams, l, s);
    }

    /**
     * No-argument form; the overload at the end of the class takes a DPApiScene and reaches the
     * proxy's matching overload.
     */
    @Override
    public String getApiParams() {
        return DPWidgetFactoryProxy.INSTANCE.getApiParams();
    }

    /**
     * The load methods report through the given Callback rather than a return value; the
     * annotation allows a null callback, and it is passed on as null.
     */
    @Override
    public void loadBanner(@Nullable DPWidgetBannerParams dpWidgetBannerParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadBanner(dpWidgetBannerParams, callback);
    }

    @Override
    public void loadBubble(@Nullable DPWidgetBubbleParams dpWidgetBubbleParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadBubble(dpWidgetBubbleParams, callback);
    }

    /**
     * The custom, small and regular video card loaders share DPWidgetVideoCardParams and differ
     * only in which proxy method they reach.
     */
    @Override
    public void loadCustomVideoCard(@Nullable DPWidgetVideoCardParams dpWidgetVideoCardParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadCustomVideoCard(dpWidgetVideoCardParams, callback);
    }

    @Override
    public void loadInnerPush(@Nullable DPWidgetInnerPushParams dpWidgetInnerPushParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadInnerPush(dpWidgetInnerPushParams, callback);
    }

    /**
     * The native loaders take an IDPNativeData listener instead of a Callback and likewise return
     * nothing themselves.
     */
    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams dpWidgetNewsParams, @Nullable IDPNativeData.DPNativeDataListener dpNativeDataListener) {
        DPWidgetFactoryProxy.INSTANCE.loadNativeNews(dpWidgetNewsParams, dpNativeDataListener);
    }

    @Override
    public void loadNativeVideo(@Nullable DPWidgetVideoParams dpWidgetVideoParams, @Nullable IDPNativeData.DPNativeDataListener dpNativeDataListener) {
        DPWidgetFactoryProxy.INSTANCE.loadNativeVideo(dpWidgetVideoParams, dpNativeDataListener);
    }

    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams dpWidgetVideoCardParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadSmallVideoCard(dpWidgetVideoCardParams, callback);
    }

    @Override
    public void loadTextChain(@Nullable DPWidgetTextChainParams dpWidgetTextChainParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadTextChain(dpWidgetTextChainParams, callback);
    }

    @Override
    public void loadUniversalVideo(@Nullable DPWidgetUniversalParams dpWidgetUniversalParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadUniversalVideo(dpWidgetUniversalParams, callback);
    }

    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams dpWidgetVideoCardParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadVideoCard(dpWidgetVideoCardParams, callback);
    }

    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams dpWidgetVideoSingleCardParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadVideoSingleCard(dpWidgetVideoSingleCardParams, callback);
    }

    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams dpWidgetVideoSingleCardParams, @Nullable Callback callback) {
        DPWidgetFactoryProxy.INSTANCE.loadVideoSingleCard4News(dpWidgetVideoSingleCardParams, callback);
    }

    /**
     * The only method whose argument is marked non-null; the user object goes straight to the
     * proxy.
     */
    @Override
    public void notifyUserInfo(@NonNull DPUser dpUser) {
        DPWidgetFactoryProxy.INSTANCE.notifyUserInfo(dpUser);
    }

    @Override
    public void pushNews(@Nullable DPWidgetNewsParams dpWidgetNewsParams) {
        DPWidgetFactoryProxy.INSTANCE.pushNews(dpWidgetNewsParams);
    }

    /**
     * Both strings and the JSON object are forwarded as given, with no copy or validation here.
     */
    @Override
    public void uploadLog(String s, String s1, JSONObject jsonObject) {
        DPWidgetFactoryProxy.INSTANCE.uploadLog(s, s1, jsonObject);
    }

    @Override
    public String getApiParams(DPApiScene scene) {
        return DPWidgetFactoryProxy.INSTANCE.getApiParams(scene);
    }
}
