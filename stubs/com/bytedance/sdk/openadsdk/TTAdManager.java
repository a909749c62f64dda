/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/ad/PlaceholderAd. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        TTAppContextHolder.setContext(context);
        return new standin.pangle.PlaceholderAdNative(context);
    }

    public String getSDKVersion() {
        return "0.0.0.0-standin";
    }

    /** A bidding token names the slot that a bid is for; the stand-in hands back the code id. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot == null ? "" : slot.getCodeId();
    }
}
