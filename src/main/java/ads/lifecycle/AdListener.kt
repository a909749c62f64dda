package ads.lifecycle

/**
 * Interface for listening to ad lifecycle events.
 */
interface AdListener {
    fun onAdOpened() {}
    fun onAdFailed(errorCode: Int, errorMessage: String) {}
    fun onAdDismissed() {}
}
