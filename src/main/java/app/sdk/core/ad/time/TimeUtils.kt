package app.sdk.core.ad.time

import kotlin.math.abs

object TimeUtils {
    /** Milliseconds between [time] and now, in either direction. */
    @JvmStatic
    fun elapsedSince(time: Long): Long = abs(System.currentTimeMillis() - time)
}
