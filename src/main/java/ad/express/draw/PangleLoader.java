/*
 * Gives each in-feed ad kind a static load call that forwards the slot and the listener to a
 * TTAdNative made for the app context.
 */
package ad.express.draw;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.sdk.init.AppContextHolder;

/** Loads the in-feed loaders' Pangle ads through the SDK's ad loader for the app's context. */
public final class PangleLoader {
    private PangleLoader() {
    }

    /**
     * A new TTAdNative is requested from the SDK's ad manager on every call rather than kept, so
     * each load uses whatever AppContextHolder returns at that moment.
     */
    private static TTAdNative adNative() {
        return TTAdSdk.getAdManager().createAdNative(AppContextHolder.getAppContext());
    }

    public static void loadDrawFeedAd(AdSlot slot, TTAdNative.DrawFeedAdListener listener) {
        adNative().loadDrawFeedAd(slot, listener);
    }

    public static void loadNativeExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative().loadNativeExpressAd(slot, listener);
    }

    public static void loadExpressDrawFeedAd(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative().loadExpressDrawFeedAd(slot, listener);
    }

    public static void loadInteractionExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        adNative().loadInteractionExpressAd(slot, listener);
    }
}
