/*
 * Sends analytics events through EventTracker, either as a raw call carrying only a name or as a
 * named event with a small string map of parameters. Event names and map keys are produced at call
 * time by StringDecoder or StringDecrypt rather than held as literals. Only trackUserProperty and
 * trackKeyedEvent go through tryConsumeDailyQuota, which reads the stored per-day count for that
 * event name from DailyEventLimiter and raises it before sending. The other tracking methods send
 * unconditionally.
 */
package app.ads.tracking

import android.content.Context
import androidx.collection.ArrayMap
import app.base.AppHolder
import app.telvezo.EventTracker
import app.compat.crypto.SignatureConfig
import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object AdEventTracker {
    /**
     * Returns the object itself, so code using instance and code using AdEventTracker directly
     * reach the same object.
     */
    val instance: AdEventTracker get() = this

    val TAG = StringDecoder.decodeBytes(byteArrayOf(), 0xe6)

    private fun getContext(): Context = AppHolder.instance.getApplication()

    fun trackLaunch() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0x3e))
    }

    fun trackInstall() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 0xb0))
    }

    fun trackAdClick() {
        // Each call builds its own map holding one parameter entry.
        val map = ArrayMap<String, String>()
        map[StringDecoder.decodeBytes(byteArrayOf(), 0x23)] = StringDecoder.decodeBytes(byteArrayOf(), 0x2a)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 0x8b), map)
    }

    fun trackAdImpression() {
        val map = ArrayMap<String, String>()
        map[StringDecoder.decodeBytes(byteArrayOf(), 0xb9)] = StringDecrypt.decrypt2(byteArrayOf(), 0x99)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 0xe5), map)
    }

    fun trackUserProperty(key: String, value: String) {
        val eventName = StringDecrypt.decrypt2(byteArrayOf(), 0xba)

        // The quota check runs before the map is built, so a call over the limit sends nothing and
        // leaves the stored count unchanged. A call under the limit has already been counted
        // before sendEvent runs, even if sending then fails.
        if (!tryConsumeDailyQuota(eventName)) return

        val map = ArrayMap<String, String>()
        // The caller's key and value are passed unchanged, so an empty key or value is sent as is.
        map[StringDecoder.decodeBytes(byteArrayOf(), 0xbf)] = key
        map[StringDecoder.decodeBytes(byteArrayOf(), 0xe5)] = value
        EventTracker.sendEvent(eventName, map)
    }

    fun trackPause() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0x1a))
    }

    fun trackResume() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0x8e))
    }

    fun trackError() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0xb4))
    }

    fun trackExit() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0x25))
    }

    fun trackKeyedEvent(key: String, value: String) {
        val eventName = StringDecoder.decodeBytes(byteArrayOf(), 0x1e)

        // Counts are kept per event name, so this limit is tracked under this method's own name
        // and not under trackUserProperty's.
        if (!tryConsumeDailyQuota(eventName)) return

        val map = ArrayMap<String, String>()
        map[StringDecoder.decodeBytes(byteArrayOf(), 0xf5)] = key
        map[StringDecoder.decodeBytes(byteArrayOf(), 0x8c)] = value
        EventTracker.sendEvent(eventName, map)
    }

    fun trackSessionStart() {
        val map = ArrayMap<String, String>()
        map[StringDecrypt.decrypt2(byteArrayOf(), 0xe9)] = StringDecoder.decodeBytes(byteArrayOf(), 0x3b)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 0xe2), map)
    }

    // Returns true and counts the event when today's limit for it is not reached yet.
    fun tryConsumeDailyQuota(eventName: String): Boolean {
        // A missing or stale entry reads as 0. For example, with 9 stored the check passes and 10
        // is saved, so the next call on the same day reads 10 and returns false. This allows at
        // most MAX_DAILY_COUNT sends per name per day.
        val current = DailyEventLimiter.readDailyCount(eventName)
        // The log line records the event name and the count before it is raised.
        TaggedLogger.log(
            SignatureConfig,
            StringDecrypt.decrypt2(byteArrayOf(), 0x28),
            StringDecoder.decodeBytes(byteArrayOf(), 0x3d) + eventName + StringDecoder.decodeBytes(byteArrayOf(), 0x13) + current
        )
        if (!DailyEventLimiter.isBelowLimit(current)) return false
        DailyEventLimiter.saveDailyCount(eventName, current + 1)
        return true
    }

    fun trackTrialStart() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0xa0))
    }

    fun trackTrialEnd() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 0xdb))
    }

    fun sendUserId(userId: String) {
        val map = ArrayMap<String, String>()
        // The user id is the only parameter, and the map is cleared only after sendEvent returns.
        map[StringDecrypt.decrypt2(byteArrayOf(), 0x5f)] = userId
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 0x01), map)
        map.clear()
    }

    fun trackRefresh() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 0x1a))
    }

    fun checkPair(firstKey: String, lastKey: String) {}
    fun release() {}
    fun init() {}
    fun reset() {}
}
