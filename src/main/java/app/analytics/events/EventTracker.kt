/*
 * Collects ad and analytics events, turns their sources into parameter maps and forwards them to
 * AnalyticsFacade, EventBroadcaster and AnalyticsTracker. init must run first: it attaches
 * SessionCounter to EventDispatcher when its flag is set, and it registers an EventLoggerImpl with
 * AnalyticsRegistry. SessionCounter keeps per-event counts in the shared CacheStore and can call
 * AppBootstrap.setAlive(true) on certain first occurrences. EventLoggerImpl adds the lazily built
 * labelMap entries, the category and byte counts to each logged event. The singleton holds
 * labelMap, dateFormat and sessionCounter as state shared by all these paths.
 */
package app.analytics.events

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.text.codec.StringDecoder
import app.analytics.core.AnalyticsFacade
import app.analytics.core.EventBroadcaster
import app.analytics.core.EventDispatcher
import app.analytics.core.EventLogger
import app.analytics.core.EventSink
import app.analytics.core.AnalyticsRegistry
import app.ads.sdk.core.config.listener.AdController
import app.cache.handles.key.TransferStats
import app.cache.handles.key.UsageTracker
import app.ads.sdk.core.time.util.SyncedClock
import app.ads.sdk.core.time.util.TimeWindowUtil
import app.device.params.AdEventType
import app.device.params.EventParams
import app.device.params.ExtraParams
import app.device.params.ParamSink
import app.device.params.RequestBuilder
import app.flow.adapters.AtomicFlag
import app.session.AdInterruptManager
import app.text.decrypt.StringDecrypt
import app.runtime.AppBootstrap
import app.core.storage.CacheStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Central object for collecting and reporting analytics and ad event data.
 */
object EventTracker {

    /**
     * An empty map means the entries are not built yet: EventLoggerImpl.logEvent checks for that
     * and calls initDeviceInfo, then copies the entries into every event.
     */
    private var labelMap = mapOf<String, String>()

    /**
     * Caches the last SyncedClock time and its formatted text, so fillParams reformats only when
     * the time has changed.
     */
    private val dateFormat = TimestampLabel()
    private val sessionCounter = SessionCounter()

    /**
     * refresh formats under a lock on the instance, so only one thread rewrites label at a time,
     * and it builds a new SimpleDateFormat on each call because that class is not thread-safe.
     */
    private class TimestampLabel {
        var timestamp = 0L
        var label = ""
        fun refresh() {
            synchronized(this) {
                label = SimpleDateFormat(
                    StringDecrypt.decrypt2(byteArrayOf(), 242),
                    Locale.getDefault()
                  ).format(Date(timestamp))
            }
        }
    }

    /**
     * Event sink whose send and track both go to updateCounters, so names are counted whether or
     * not parameters come with them.
     */
    class SessionCounter : EventSink {
        private val tracker = AtomicFlag()
        private val counters = CacheStore.getSharedInstance()
        /**
         * Maps each listed event name to the CacheStore key of its counter, which is a fixed
         * string followed by the name.
         */
        private val keywordMap = HashMap<String, String>().apply {
            for (s in listOf<String>()) put(s, StringDecrypt.decrypt2(byteArrayOf(), 133) + s)
        }
        /**
         * Event-name prefixes that can trigger the alive flag without a per-name counter.
         */
        private val prefixes = listOf<String>()

        fun getKeywordMap() = keywordMap
        fun getPrefixes() = prefixes
        fun getTracker() = tracker
        /**
         * Every getter reads with default 0, so a key that was never written counts as zero.
         */
        fun getSessionCount() = counters.getInt(StringDecoder.decodeBytes(byteArrayOf(), 164), 0)
        fun setSessionCount(i: Int) = counters.putInt(StringDecrypt.decrypt2(byteArrayOf(), 166), i)
        fun getViewCount() = counters.getInt(StringDecoder.decodeBytes(byteArrayOf(), 122), 0)
        fun setViewCount(i: Int) = counters.putInt(StringDecrypt.decrypt2(byteArrayOf(), 167), i)
        fun getCrashCount() = counters.getInt(StringDecoder.decodeBytes(byteArrayOf(), 12), 0)
        fun setCrashCount(i: Int) = counters.putInt(StringDecrypt.decrypt2(byteArrayOf(), 72), i)
        fun getErrorCount() = counters.getInt(StringDecoder.decodeBytes(byteArrayOf(), 69), 0)
        fun setTotal(i: Int) = counters.putInt(StringDecoder.decodeBytes(byteArrayOf(), 92), i)
        fun getLaunchCount() = counters.getInt(StringDecoder.decodeBytes(byteArrayOf(), 201), 0)
        fun getCounterStore() = counters

        /**
         * Returns at once when the name has neither a counter key nor a matching prefix. Otherwise
         * it increments the stored count, so a stored 2 becomes 3 and is written back. count stays
         * 0 when only a prefix matched.
         */
        private fun updateCounters(name: String, params: Map<String, Any>) {
            var matched = false
            val global = keywordMap[name]
            val matchedPrefix = prefixes.firstOrNull { name.startsWith(it) }
            if (global.isNullOrEmpty() && matchedPrefix.isNullOrEmpty()) return

            var count = 0
            if (!global.isNullOrEmpty()) {
                count = counters.getInt(global, 0) + 1
                counters.putInt(global, count)
            }

            // The first branch takes its result from the stored flag once count is at least 1, and
            // forces a match the first time the view count is 0, raising it to 1. The second
            // branch matches only on the first occurrence (count == 1). The third branch counts
            // sessions only when a given parameter has a given value, and matches only when that
            // count reaches 1.
            when (name) {
                StringDecrypt.decrypt2(byteArrayOf(), 185) -> {
                    if (count >= 1) {
                        matched = PrefsStore.storeFlag(StringDecoder.decodeBytes(byteArrayOf(), 241))
                        if (getViewCount() == 0) {
                            setViewCount(getViewCount() + 1)
                            matched = true
                        }
                    }
                }
                StringDecoder.decodeBytes(byteArrayOf(), 104) -> {
                    if (count == 1) {
                        PrefsStore.storeFlag(StringDecrypt.decrypt2(byteArrayOf(), 66))
                        matched = true
                    }
                }
                StringDecrypt.decrypt2(byteArrayOf(), 70) -> {
                    if (params[StringDecrypt.decrypt2(byteArrayOf(), 104)] == StringDecrypt.decrypt2(byteArrayOf(), 138)) {
                        setSessionCount(getSessionCount() + 1)
                        if (getSessionCount() == 1) {
                            PrefsStore.storeFlag(StringDecoder.decodeBytes(byteArrayOf(), 157))
                            matched = true
                        }
                    }
                }
            }

            // Because && short-circuits, PrefsStore.storeFlag is called here only when a prefix
            // matched. Either that or a branch match sets the app alive, and only while
            // AdInterruptManager has a non-null stringMapper.
            if (((!matchedPrefix.isNullOrEmpty() && name.startsWith(matchedPrefix) && PrefsStore.storeFlag(StringDecoder.decodeBytes(byteArrayOf(), 164))) || matched) &&
                AdInterruptManager.getInstance().stringMapper != null) {
                AppBootstrap.setAlive(true)
            }
        }

        /**
         * These queue settings are ignored, since updateCounters writes each count as soon as the
         * event arrives.
         */
        override fun setMaxQueueSize(max: Int) {}
        override fun setBatchSize(size: Int) {}
        override fun setFlushInterval(ms: Int) {}
        override fun send(name: String) = updateCounters(name, emptyMap())
        override fun track(name: String, category: String, action: String, params: Map<String, Any>) =
            updateCounters(name, params)
    }

    // ================= INITIALIZATION =================
    fun init() {
        val counter = sessionCounter
        // The flag is read once, at init. The sink is added only if it is already set then.
        if (counter.getTracker().get()) {
            EventDispatcher.getInstance().addSink(counter)
        }
        // Each call to init registers a new EventLoggerImpl instance.
        AnalyticsRegistry.getInstance().addLogger(EventLoggerImpl())
    }

    // ================= EVENT REPORTING =================
    fun reportEvent(src: ParamSink, tpyeData: String, label: String = "", params: Map<String, Any> = emptyMap()) {
        // formatSource builds the event name from the source and type string. The map starts from
        // the source's own parameters, and caller params and the label are merged on top.
        val name = formatSource(src, tpyeData)
        val map = collectParams(src)
        if (params.isNotEmpty()) map.putAll(params)
        if (label.isNotEmpty()) map[StringDecrypt.decrypt2(byteArrayOf(),  116)] = label
        if (params.isNotEmpty()) map.putAll(params)
        
        sendEvent(name, StringDecoder.decodeBytes(byteArrayOf(),  3), map)
    }

    /**
     * The category depends on whether AnalyticsFacade treats the label as a reserved key.
     */
    fun sendEvent(name: String, label: String, params: Map<String, Any>) {
        AnalyticsFacade.track(name, label, if(AnalyticsFacade.isReservedKey(label)) StringDecoder.decodeBytes(byteArrayOf(),  215) else StringDecrypt.decrypt2(byteArrayOf(),  22), params)
    }

    /**
     * Only LOAD, SHOW and CLICK produce a reportEvent call. adId falls back to an empty string
     * when there is no request. For example, SHOW reports the event and also calls
     * AnalyticsTracker.recordEvent, while FAIL calls only AnalyticsTracker.reportEvent.
     */
    fun reportEvent(frame: ParamSink, category: AdEventType, adRequest: RequestBuilder? = null, action: Map<String, Any> = emptyMap()) {
        val event = when (category) {
            AdEventType.LOAD -> StringDecoder.decodeBytes(byteArrayOf(),  73)
            AdEventType.SHOW -> StringDecrypt.decrypt2(byteArrayOf(),  136)
            AdEventType.CLICK -> StringDecrypt.decrypt2(byteArrayOf(),  171)
            else -> null
        }
        val adId = adRequest?.getUrl() ?: ""
        if (event != null) reportEvent(frame, event, adId, action)
        when (category) {
            // For SHOW, FAIL and REQUEST, frame must be an AdController. Otherwise the cast throws
            // ClassCastException.
            AdEventType.SHOW -> AnalyticsTracker.recordEvent(frame as AdController, adId)
            AdEventType.FAIL -> AnalyticsTracker.reportEvent(frame as AdController, adId)
            AdEventType.REQUEST -> AnalyticsTracker.fillMap2(frame as AdController, adId)
            else -> {}
        }
    }

    /**
     * Does nothing when the dispatcher is disabled, and does nothing for categories other than the
     * six listed.
     */
    fun recordEvent(src: ParamSink, category: AdEventType) {
        if (!EventDispatcher.getInstance().isEnabled) return
        val key = when (category) {
            AdEventType.LOAD -> StringDecrypt.decrypt2(byteArrayOf(),  164)
            AdEventType.SHOW -> StringDecrypt.decrypt2(byteArrayOf(),  127)
            AdEventType.FAIL -> StringDecrypt.decrypt2(byteArrayOf(),  172)
            AdEventType.CLOSE -> StringDecrypt.decrypt2(byteArrayOf(),  110)
            AdEventType.CACHE -> StringDecrypt.decrypt2(byteArrayOf(),  186)
            AdEventType.TIMEOUT -> StringDecrypt.decrypt2(byteArrayOf(),  7)
            else -> null
        }
        if (!key.isNullOrEmpty()) {
            val map = ArrayMap<String, Any>()
            src.applyParams(map)
            // A default entry is added only when the source did not supply the checked key.
            if (!map.containsKey(StringDecoder.decodeBytes(byteArrayOf(),  108))) map.put(StringDecrypt.decrypt2(byteArrayOf(),  124), StringDecrypt.decrypt2(byteArrayOf(),  69))
            // The category is sent as its numeric code in string form.
            map.put(StringDecoder.decodeBytes(byteArrayOf(),  34), category.code.toString())
            val broadcaster = EventBroadcaster.getInstance()
            val data = HashMap<String, String>(map.size)
            broadcaster.report(key, AnalyticsFacade.enrich(data, data) as HashMap<String, String>)
            map.clear()
        }
    }

    /**
     * Writes into the caller's map and overwrites any existing values under the same two keys.
     */
    fun putCode(code: Int, params: String, paramsMap: MutableMap<String, Any>) {
        paramsMap.put(StringDecrypt.decrypt2(byteArrayOf(),  112), code.toString())
        paramsMap.put(StringDecoder.decodeBytes(byteArrayOf(),  121), params)
    }

    /**
     * Returns a new three-entry map with the code turned into a string.
     */
    fun buildCodeMap(code: Int, value: String, extra: String): ArrayMap<String, String> = arrayMapOf(
        StringDecoder.decodeBytes(byteArrayOf(),  233) to code.toString(),
        StringDecrypt.decrypt2(byteArrayOf(),  59) to value,
        StringDecoder.decodeBytes(byteArrayOf(),  76) to extra
    )

    // ================= UTILITY =================
    fun getLifecycleStateName(owner: LifecycleOwner?): String = owner?.let {
        // RESUMED is the highest lifecycle state, so the first case matches only RESUMED.
        // DESTROYED has its own name, and INITIALIZED, CREATED and STARTED share the third. A null
        // owner gives a fourth name.
        when {
            it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> StringDecoder.decodeBytes(byteArrayOf(),  182)
            it.lifecycle.currentState == Lifecycle.State.DESTROYED -> StringDecoder.decodeBytes(byteArrayOf(),  205)
            else -> StringDecrypt.decrypt2(byteArrayOf(),  9)
        }
    } ?: StringDecrypt.decrypt2(byteArrayOf(),  11)

    fun reportScreen(screenName: String) {
        // Screens are tracked with a fixed label and category and no parameters.
        AnalyticsFacade.track(screenName, StringDecrypt.decrypt2(byteArrayOf(),  65), StringDecoder.decodeBytes(byteArrayOf(),  198), emptyMap())
    }

    // ================= EVENT LOGGER IMPLEMENTATION =================
    class EventLoggerImpl : EventLogger {
        override fun logEvent(event: String, category: String, label: String, params: MutableMap<String, Any>) {
            // The lock is on this logger instance, and labelMap is built only while it is still
            // empty.
            if (labelMap.isEmpty()) synchronized(this) { initDeviceInfo() }
            params.putAll(labelMap)
            params.putAll(params)
            // The category is stored under a fixed key after the device entries, so it replaces
            // any same-named entry taken from labelMap.
            params.put(StringDecrypt.decrypt2(byteArrayOf(),  171), category)
            fillParams(params)
        }

        override fun logError(msg: String, name: String, label: String, params: MutableMap<String, Any>) {
            // Only ArrayMap parameters are cleared. Maps of other types are left unchanged.
            if (params is ArrayMap<*, *>) params.clear()
        }
    }

    // Adds transfer statistics and keeps the cached date label in step with the synced clock.
    private fun fillParams(map: MutableMap<String, Any>) {
        // The byte counts written at the end come from this one snapshot, taken before the clock
        // is synced.
        val stats: TransferStats = UsageTracker.getInstance().snapshot(false)
        val clock = SyncedClock
        val ts = clock.currentTime()
        // A time of zero or less leaves the cached label untouched.
        if (ts > 0) {
            val label = dateFormat
            // Reformats only on change. If the time is 1000 on two calls in a row, it is formatted
            // once.
            if (label.timestamp != ts) {
                label.timestamp = ts
                label.refresh()
            }
            TimeWindowUtil.checkSameDay(ts).first
        }
        // sync runs on every call, whether or not a time was available.
        clock.sync()
        map[StringDecoder.decodeBytes(byteArrayOf(),  75)] = stats.sentBytes()
        map[StringDecoder.decodeBytes(byteArrayOf(),  227)] = stats.receivedBytes()
    }

    // ================= SOURCE FORMATTING =================
    fun formatSource(o: Any, suffix: String): String {
        val adId = when (o) {
            is Map<*, *> -> o[StringDecrypt.decrypt2(byteArrayOf(),  241)]?.toString()
            is AdController -> o.getPriceRange().second as String
            is EventParams -> o.subActionOrRaw()
            is ExtraParams -> o.getRegion()
            is RequestBuilder -> o.getParams().applyParams()
            else -> StringDecrypt.decrypt2(byteArrayOf(),  50)
        }
        // The returned name is a fixed prefix followed by suffix.
        return StringDecoder.decodeBytes(byteArrayOf(),  162) + suffix
    }

    /**
     * Returns a new ArrayMap on each call. A frame that is not a ParamSink gives an empty map that
     * is still mutable.
     */
    fun collectParams(frame: Any): MutableMap<String, Any> = ArrayMap<String, Any>().apply { if (frame is ParamSink) frame.applyParams(this) }

    private fun usageSummary(): String = UsageTracker.getInstance().summary()

    // ================= DEVICE INFO =================
    private fun initDeviceInfo() {
        // Assigns a new map instead of mutating the old one. The first entry is the startup id as
        // a string.
        labelMap = ArrayMap<String, String>().apply {
            put(StringDecoder.decodeBytes(byteArrayOf(),  177), AppBootstrap.startupId().toString())
            put(StringDecoder.decodeBytes(byteArrayOf(),  82), StringDecrypt.decrypt2(byteArrayOf(),  10))
            put(StringDecoder.decodeBytes(byteArrayOf(),  7), StringDecrypt.decrypt2(byteArrayOf(),  59))
        }
    }
}
