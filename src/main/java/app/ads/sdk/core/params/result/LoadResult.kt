package app.ads.sdk.core.params.result

import app.ads.sdk.core.config.listener.AdController

/** A load that ended with a ready ad. */
class LoadResult(private val ad: AdController) {
    fun ad(): AdController = ad
}
