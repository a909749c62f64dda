package app.ads.sdk.core.time.util

import android.os.SystemClock
import app.analytics.store.IdentityHolder
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlin.math.abs

class SyncRecord(var enabled: Boolean = false) {

    var wallTime: Long = 0      // System.currentTimeMillis() when synced
    var elapsedRealtime: Long = 0  // SystemClock.elapsedRealtime() when synced
    var ntpTime :Long =0


    /**
     * Returns true when the check is disabled, an NTP time is set, or the wall clock
     * and the elapsed realtime advanced by amounts less than 90 seconds apart since the sync.
     */
    fun isValid(): Boolean {
        if(!enabled)
            return true

        // If we already have a valid NTP time, it's valid for current window
        if(ntpTime>0) return true

        val deltaWall = System.currentTimeMillis() - wallTime
        val deltaElapsed = SystemClock.elapsedRealtime() - elapsedRealtime

        val epsilon = 90_000 // 90 seconds
        IdentityHolder.info(StringDecrypt.decrypt(byteArrayOf(), 237),
            StringDecoder.decrypt2(byteArrayOf(), 183) + deltaWall + StringDecrypt.decrypt(byteArrayOf(), 92) + deltaElapsed)
        return (abs(deltaWall - deltaElapsed) < epsilon)
    }

    /**
     * Returns the distance from the NTP time to the session's offset when the NTP time is
     * positive and smaller, else the wall time elapsed since the sync if [isValid], else 0.
     */
    fun getElapsedTime(): Long {
        val session = SyncedClock
        val ntpOffset = session.computeOffsetMillis()
        if (ntpTime >= 1 && ntpTime < ntpOffset) {
            return abs(ntpOffset - ntpTime)
        }

        if(isValid())
            return abs(System.currentTimeMillis() - wallTime)

        return 0
    }

    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 72) + enabled +
            StringDecrypt.decrypt(byteArrayOf(), 56) + ntpTime +
            StringDecoder.decrypt2(byteArrayOf(), 18) + wallTime +
            StringDecrypt.decrypt(byteArrayOf(), 234) + elapsedRealtime + ")"
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decrypt2(byteArrayOf(), 55)
    }
}
