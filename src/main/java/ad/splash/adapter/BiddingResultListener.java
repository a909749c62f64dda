/*
 * Implements the BiddingListener callback with an empty onBiddingResult, so every bidding result
 * is received and ignored.
 */
package ad.splash.adapter;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingResultListener implements BiddingListener {
   @Override
   public void onBiddingResult(boolean isSucceed, String msg, HashMap<String, Object> extra) {
   }
}
