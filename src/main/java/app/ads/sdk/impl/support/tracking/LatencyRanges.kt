package app.ads.sdk.impl.support.tracking

import java.util.concurrent.ConcurrentHashMap

/** The shortest and longest time, in ms, that the ad requests of a placement took to finish so far. */
object LatencyRanges {
    private val ranges = ConcurrentHashMap<String, Pair<Int, Int>>()

    @JvmStatic
    fun forKey(key: String): Pair<Int, Int>? = ranges[key]

    @JvmStatic
    fun record(key: String, millis: Int) {
        ranges.compute(key) { _, range ->
            if (range == null) millis to millis else minOf(range.first, millis) to maxOf(range.second, millis)
        }
    }
}
