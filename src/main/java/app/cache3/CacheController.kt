package app.cache3

/**
 * Keeps when the tools' cached results were last marked for refresh: FeatureGate.applyTag calls refresh(false) each
 * time a tool runs; a forced refresh, or one after the interval, counts as a new refresh.
 */
class CacheController private constructor() {

    var lastRefreshTime: Long = 0L
        private set

    fun refresh(force: Boolean) {
        val now = System.currentTimeMillis()
        if (force || now - lastRefreshTime >= REFRESH_INTERVAL) {
            lastRefreshTime = now
        }
    }

    companion object {
        private const val REFRESH_INTERVAL = 180000L

        val instance: CacheController by lazy { CacheController() }
    }
}
