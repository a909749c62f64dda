/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean isSucceed, String msg, HashMap<String, Object> extra);
}
