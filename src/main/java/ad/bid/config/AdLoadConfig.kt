package ad.bid.config

import com.google.gson.annotations.SerializedName

/**
 * Timeouts and concurrency limits for ad requests.
 *
 * The [DEFAULT] instance holds the starting values; Gson deserialization can
 * overwrite any subset of these fields.
 */
class AdLoadConfig {


    @SerializedName("bidding_req_wait_time")
    var biddingReqWaitTime: Int = 0


    @SerializedName("preload_on")
    var preloadOn: Int = 0


    @SerializedName("total_req_out_time")
    var totalReqOutTime: Int = 0


    @SerializedName("single_res_wait_time")
    var singleResWaitTime: Int = 0


    @SerializedName("top_wait")
    var topWait: Int = 0


    @SerializedName("parallel_num")
    var parallelNum: Int = 0


    companion object {

        private val DEFAULT: AdLoadConfig = AdLoadConfig().apply {
            this.singleResWaitTime = 10000
            this.totalReqOutTime = 15000
            this.biddingReqWaitTime = 8000
            this.parallelNum = 5
        }

        @JvmStatic
        fun getDefault(): AdLoadConfig = DEFAULT

    }
}
