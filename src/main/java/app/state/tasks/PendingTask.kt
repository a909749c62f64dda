package app.state.tasks

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.params.result.LoadResult
import app.ads.sdk.impl.support.ManagedSession

/** Waits for a ready ad of a session's placement and hands it on; a load that finds none hands on nothing. */
class PendingTask(
    private val session: AdInfo2,
    private val hostName: String,
    private val onReady: (LoadResult) -> Unit,
) {
    fun start() {
        (session as ManagedSession).await { ad -> if (ad != null) onReady(LoadResult(ad)) }
    }

    /** Stops waiting, unless the ad was already handed on. */
    fun cancelIfIdle() {
        (session as ManagedSession).cancel()
    }
}
