/*
 * Measures, per placement, the time from a show request to the end of its load and feeds it to
 * LatencyRanges. record stamps the start; onLoadFinished, keyed by the request's url, takes the
 * stamp out and records the elapsed ms.
 */
package app.ads.sdk.impl.support.tracking.stats

import android.os.SystemClock
import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.impl.events.SessionEvent
import app.ads.sdk.impl.support.tracking.LatencyRanges
import app.device.params.AdEventType
import app.device.params.RequestBuilder
import app.session.ConnectionSession
import java.util.concurrent.ConcurrentHashMap

/** Times the show requests of each placement, from the request to the end of its load, into [LatencyRanges]. */
class SessionTracker private constructor() {
    private val started = ConcurrentHashMap<String, Long>()

    fun record(event: SessionEvent) {
        // A second request before the load ends overwrites the stamp, so timing starts from the
        // latest request.
        started[event.placement] = SystemClock.elapsedRealtime()
    }

    fun onLoadFinished(
        request: RequestBuilder,
        info: AdInfo2,
        type: AdEventType,
        aid: String,
        extra: Any?,
        controller: AdController?,
        session: ConnectionSession,
        detail: String,
    ) {
        val placement = request.url
        // Removing the stamp means only the first finish counts, and a finish with no stamp
        // records nothing; e.g. start 1000 and end 1350 records 350 ms.
        started.remove(placement)?.let { LatencyRanges.record(placement, (SystemClock.elapsedRealtime() - it).toInt()) }
    }

    companion object {
        private val shared by lazy { SessionTracker() }

        @JvmStatic
        fun get(): SessionTracker = shared
    }
}
