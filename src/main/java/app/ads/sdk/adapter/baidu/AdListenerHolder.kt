package app.ads.sdk.adapter.baidu

import app.ads.sdk.core.log.AdLogger
import app.common.logging.log
import com.baidu.mobads.sdk.api.BiddingListener

/** Written for the missing class that [AdSdkHelper] hands to the bidding reports: it logs the network's answer. */
class AdListenerHolder : BiddingListener {
    override fun onBiddingResult(isSucceed: Boolean, msg: String?, extra: HashMap<String, Any>?) {
        AdLogger.log(AdSdkHelper.logTag, "$isSucceed $msg")
    }
}
