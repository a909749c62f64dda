/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** What every ad shares: no price (eCPM level empty), and the bidding result it is told, answered at once. */
public class PlaceholderBaiduAd {
    public static final int NOT_INITIALIZED = 20001;
    public LinkedHashMap<String, Object> biddingWin;
    public LinkedHashMap<String, Object> biddingLoss;
    boolean loaded;

    /** Whether a load can be served: only after the SDK's init succeeded. */
    static boolean canServe() {
        return BDAdConfig.isInitialized();
    }

    public String getECPMLevel() {
        return "";
    }

    public boolean isReady() {
        return loaded;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
        biddingWin = info;
        if (listener != null) listener.onBiddingResult(true, "", new HashMap<>());
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
        biddingLoss = info;
        if (listener != null) listener.onBiddingResult(true, "", new HashMap<>());
    }
}
