package ads.lifecycle

/**
 * Callbacks that receive ad events. Every method has an empty default.
 */
interface AdCallback {
    fun onAdLoaded() {}
    fun onAdClicked() {}
    fun onAdError(errorCode: Int, errorMessage: String) {}
    fun onAdClosed() {}
    fun onRewarded(rewardItem: RewardItem) {}
}
