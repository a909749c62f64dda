/* Stand-in for the Pangle "Vf" (com.bykv) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }

    public String getSDKVersion() {
        return "0.0.0.0-standin";
    }

    /** A bidding token names the slot that a bid is for; the stand-in hands back the code id. */
    public String getBiddingToken(VfSlot slot, boolean express, int adType) {
        return slot == null ? "" : slot.getCodeId();
    }
}
