/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: what its placeholder ads share. */
package com.qq.e.standin;

import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

/** An ad's bidding state (no price: eCPM -1) and whether its load can be served (only after the SDK started). */
public class PlaceholderBid implements IBidding, AdData {
    public static final int NOT_STARTED = 2003;
    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public boolean loaded;
    public boolean destroyed;

    /** The error of a load that can't be served, or null. */
    public static AdError loadError() {
        return a.b().d() ? null : new AdError(NOT_STARTED, "sdk not started");
    }

    @Override
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
