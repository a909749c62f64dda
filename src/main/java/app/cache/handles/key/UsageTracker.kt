/*
 * Keeps persistent usage counters and durations for recorded events, and builds a key string from
 * a copy of them. A LookupRecord enters through record, which sends TIMED records to recordTimed
 * and COUNTED records to recordCounted. Both update UsageStats while holding a lock on the
 * singleton, and UsageStats reads and writes every value directly in a KeyValueStore child of the
 * shared CacheStore. Many values belong to a per-label window: each window has a stamp field, and
 * when TimeWindowUtil.checkSameDay reports the stamp as outside the current window, the values
 * tied to it are zeroed before the new amount is added. snapshot copies the stored values into a
 * TransferStats and reports stale windowed values as 0, and updateKey passes that copy, or one the
 * caller supplies, to RuleSet and remembers the resulting key in lastKey.
 */
package app.cache.handles.key

import androidx.collection.LruCache
import app.session.SessionState
import app.ads.sdk.core.time.util.SyncedClock
import app.ads.sdk.core.time.util.TimeWindowUtil
import app.ads.sdk.logging.LoggerProvider
import app.common.log.AdStatLogger
import app.core.storage.CacheStore
import app.core.storage.KeyValueStore
import app.device.params.AdEventType
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor is private, so the companion is the only source of an instance. All callers
 * therefore share one lock, one countCache, one RuleSet and one lastKey.
 */
class UsageTracker private constructor() {

    companion object {
        /**
         * A Kotlin lazy with no mode argument is synchronized, so threads that race on first
         * access still get a single UsageTracker.
         */
        private val instanceLazy: Lazy<UsageTracker> = lazy { UsageTracker() }

        @JvmStatic
        val instance: UsageTracker
            get() = instanceLazy.value
    }

    // 记录器，用于构建键名
    private val recorder: RuleSet = RuleSet()

    // 使用懒加载存储管理器
    private val storageLazy: Lazy<KeyValueStore> = lazy {
        // This runs only on the first read of storage, which happens when stats is first built.
        // CacheStore is therefore not touched until a record, snapshot or updateKey call needs a
        // stored value.
        CacheStore.getSharedInstance()
            .child(StringDecrypt.decrypt2(byteArrayOf(), 1))
    }

    /**
     * Every read goes through storageLazy, so the same child store is reused after the first
     * access.
     */
    private val storage: KeyValueStore
        get() = storageLazy.value

    //最后一个键。
    private val lastKey = AtomicReference<String>(StringDecoder.decodeBytes(byteArrayOf(), 224))

    /**
     * Each property is one stored long or int, addressed by a fixed index into statsKeys. The
     * object keeps no copy: every get calls the store, every set writes to it, and a value never
     * written reads as 0. Because of this, an update such as x = x + 1 is two separate store
     * calls, and the tracker makes them only inside synchronized blocks.
     */
    class UsageStats(private val storage: KeyValueStore) {

        // Storage keys, addressed by index
        private val statsKeys: Array<String> = arrayOf()

        // Sum of the clamped time of every TIMED record, whatever its label. It is never reset.
        var totalTime: Long
            get() = storage.getLong(statsKeys[0], 0L)
            set(value) {
                storage.putLong(statsKeys[0], value)
            }
        // Written only at the end of recordTimed, as totalTime divided by launchCount.
        var lastTime: Long
            get() = storage.getLong(statsKeys[1], 0L)
            set(value) {
                storage.putLong(statsKeys[1], value)
            }
        // The largest single TIMED time seen so far. It only ever grows.
        var foregroundTime: Long
            get() = storage.getLong(statsKeys[2], 0L)
            set(value) {
                storage.putLong(statsKeys[2], value)
            }
        var backgroundTime: Long
            get() = storage.getLong(statsKeys[3], 0L)
            set(value) {
                storage.putLong(statsKeys[3], value)
            }
        var visibleTime: Long
            get() = storage.getLong(statsKeys[4], 0L)
            set(value) {
                storage.putLong(statsKeys[4], value)
            }
        var lastVisibleTime: Long
            get() = storage.getLong(statsKeys[5], 0L)
            set(value) {
                storage.putLong(statsKeys[5], value)
            }
        var bootTime: Long
            get() = storage.getLong(statsKeys[6], 0L)
            set(value) {
                storage.putLong(statsKeys[6], value)
            }
        // Incremented once per TIMED record, including records whose label matches no branch. It
        // is the divisor for lastTime.
        var launchCount: Int
            get() = storage.getInt(statsKeys[7], 0)
            set(value) {
                storage.putInt(statsKeys[7], value)
            }
        var activeCount: Int
            get() = storage.getInt(statsKeys[8], 0)
            set(value) {
                storage.putInt(statsKeys[8], value)
            }
        var resumeCount: Int
            get() = storage.getInt(statsKeys[9], 0)
            set(value) {
                storage.putInt(statsKeys[9], value)
            }
        var pauseCount: Int
            get() = storage.getInt(statsKeys[10], 0)
            set(value) {
                storage.putInt(statsKeys[10], value)
            }
        var stopCount: Int
            get() = storage.getInt(statsKeys[11], 0)
            set(value) {
                storage.putInt(statsKeys[11], value)
            }
        var createCount: Int
            get() = storage.getInt(statsKeys[12], 0)
            set(value) {
                storage.putInt(statsKeys[12], value)
            }
        var destroyCount: Int
            get() = storage.getInt(statsKeys[13], 0)
            set(value) {
                storage.putInt(statsKeys[13], value)
            }
        var startCount: Int
            get() = storage.getInt(statsKeys[14], 0)
            set(value) {
                storage.putInt(statsKeys[14], value)
            }
        var restartCount: Int
            get() = storage.getInt(statsKeys[15], 0)
            set(value) {
                storage.putInt(statsKeys[15], value)
            }
        // A window stamp. It holds status.second.timeInMillis from the last TIMED record in its
        // branch, and snapshot checks it before reporting createCount, maxSessionTime or
        // maxPauseTime.
        var firstLaunchTime: Long
            get() = storage.getLong(statsKeys[16], 0L)
            set(value) {
                storage.putLong(statsKeys[16], value)
            }
        var lastLaunchTime: Long
            get() = storage.getLong(statsKeys[17], 0L)
            set(value) {
                storage.putLong(statsKeys[17], value)
            }
        var prevLaunchTime: Long
            get() = storage.getLong(statsKeys[18], 0L)
            set(value) {
                storage.putLong(statsKeys[18], value)
            }
        var sessionStartTime: Long
            get() = storage.getLong(statsKeys[19], 0L)
            set(value) {
                storage.putLong(statsKeys[19], value)
            }
        // Incremented on every COUNTED record, whether or not its text has been seen before.
        var dayCount: Int
            get() = storage.getInt(statsKeys[20], 0)
            set(value) {
                storage.putInt(statsKeys[20], value)
            }
        var weekCount: Int
            get() = storage.getInt(statsKeys[21], 0)
            set(value) {
                storage.putInt(statsKeys[21], value)
            }
        var monthCount: Int
            get() = storage.getInt(statsKeys[22], 0)
            set(value) {
                storage.putInt(statsKeys[22], value)
            }
        var yearCount: Int
            get() = storage.getInt(statsKeys[23], 0)
            set(value) {
                storage.putInt(statsKeys[23], value)
            }
        var hourCount: Int
            get() = storage.getInt(statsKeys[24], 0)
            set(value) {
                storage.putInt(statsKeys[24], value)
            }
        var lastForegroundTime: Long
            get() = storage.getLong(statsKeys[25], 0L)
            set(value) {
                storage.putLong(statsKeys[25], value)
            }
        var lastStartTime: Long
            get() = storage.getLong(statsKeys[26], 0L)
            set(value) {
                storage.putLong(statsKeys[26], value)
            }
        var lastPauseTime: Long
            get() = storage.getLong(statsKeys[27], 0L)
            set(value) {
                storage.putLong(statsKeys[27], value)
            }
        var lastResumeTime: Long
            get() = storage.getLong(statsKeys[28], 0L)
            set(value) {
                storage.putLong(statsKeys[28], value)
            }
        var lastHourCount: Int
            get() = storage.getInt(statsKeys[29], 0)
            set(value) {
                storage.putInt(statsKeys[29], value)
            }
        var lastWeekCount: Int
            get() = storage.getInt(statsKeys[30], 0)
            set(value) {
                storage.putInt(statsKeys[30], value)
            }
        var lastMonthCount: Int
            get() = storage.getInt(statsKeys[31], 0)
            set(value) {
                storage.putInt(statsKeys[31], value)
            }
        var lastYearCount: Int
            get() = storage.getInt(statsKeys[32], 0)
            set(value) {
                storage.putInt(statsKeys[32], value)
            }
        var maxSessionTime: Long
            get() = storage.getLong(statsKeys[33], 0L)
            set(value) {
                storage.putLong(statsKeys[33], value)
            }
        var totalSessionTime: Long
            get() = storage.getLong(statsKeys[34], 0L)
            set(value) {
                storage.putLong(statsKeys[34], value)
            }
        var totalDayTime: Long
            get() = storage.getLong(statsKeys[35], 0L)
            set(value) {
                storage.putLong(statsKeys[35], value)
            }
        var totalMonthTime: Long
            get() = storage.getLong(statsKeys[36], 0L)
            set(value) {
                storage.putLong(statsKeys[36], value)
            }
        var maxPauseTime: Long
            get() = storage.getLong(statsKeys[37], 0L)
            set(value) {
                storage.putLong(statsKeys[37], value)
            }
        var maxResumeTime: Long
            get() = storage.getLong(statsKeys[38], 0L)
            set(value) {
                storage.putLong(statsKeys[38], value)
            }
        var maxLaunchTime: Long
            get() = storage.getLong(statsKeys[39], 0L)
            set(value) {
                storage.putLong(statsKeys[39], value)
            }
        var maxStopTime: Long
            get() = storage.getLong(statsKeys[40], 0L)
            set(value) {
                storage.putLong(statsKeys[40], value)
            }
        var createTime: Long
            get() = storage.getLong(statsKeys[41], 0L)
            set(value) {
                storage.putLong(statsKeys[41], value)
            }
        var lastDestroyTime: Long
            get() = storage.getLong(statsKeys[42], 0L)
            set(value) {
                storage.putLong(statsKeys[42], value)
            }
        var maxDestroyTime: Long
            get() = storage.getLong(statsKeys[43], 0L)
            set(value) {
                storage.putLong(statsKeys[43], value)
            }
        var totalCreateTime: Long
            get() = storage.getLong(statsKeys[44], 0L)
            set(value) {
                storage.putLong(statsKeys[44], value)
            }
        var maxRestartTime: Long
            get() = storage.getLong(statsKeys[45], 0L)
            set(value) {
                storage.putLong(statsKeys[45], value)
            }
        var maxCreateTime: Long
            get() = storage.getLong(statsKeys[46], 0L)
            set(value) {
                storage.putLong(statsKeys[46], value)
            }
        var maxVisibleTime: Long
            get() = storage.getLong(statsKeys[47], 0L)
            set(value) {
                storage.putLong(statsKeys[47], value)
            }
        var totalWeekTime: Long
            get() = storage.getLong(statsKeys[48], 0L)
            set(value) {
                storage.putLong(statsKeys[48], value)
            }
        var totalYearTime: Long
            get() = storage.getLong(statsKeys[49], 0L)
            set(value) {
                storage.putLong(statsKeys[49], value)
            }
        var maxTotalTime: Long
            get() = storage.getLong(statsKeys[50], 0L)
            set(value) {
                storage.putLong(statsKeys[50], value)
            }
        var maxYearTime: Long
            get() = storage.getLong(statsKeys[51], 0L)
            set(value) {
                storage.putLong(statsKeys[51], value)
            }
        var maxMonthTime: Long
            get() = storage.getLong(statsKeys[52], 0L)
            set(value) {
                storage.putLong(statsKeys[52], value)
            }
        // Incremented only on the first sighting of a text in countCache, so it counts distinct
        // texts, not calls.
        var lastDayCount: Int
            get() = storage.getInt(statsKeys[53], 0)
            set(value) {
                storage.putInt(statsKeys[53], value)
            }
        var lastStartCount: Int
            get() = storage.getInt(statsKeys[54], 0)
            set(value) {
                storage.putInt(statsKeys[54], value)
            }
        var foregroundCount: Int
            get() = storage.getInt(statsKeys[55], 0)
            set(value) {
                storage.putInt(statsKeys[55], value)
            }
        var backgroundCount: Int
            get() = storage.getInt(statsKeys[56], 0)
            set(value) {
                storage.putInt(statsKeys[56], value)
            }
        // Incremented only when a text is first seen in its branch of recordCounted. It is never
        // reset by a window check.
        var dailyCount: Int
            get() = storage.getInt(statsKeys[57], 0)
            set(value) {
                storage.putInt(statsKeys[57], value)
            }
    }

    /**
     * Built on first use. Creating it resolves storage, so the first record or snapshot call pays
     * for opening the child store.
     */
    private val stats: UsageStats by lazy {
        UsageStats(storage)
    }

    /**
     * Maps a record's text to the number of times it has been seen. It holds at most 32 texts and
     * evicts the least recently used one, so an evicted text counts as new again. It lives only in
     * memory, not in storage, so it starts empty each time the process starts, while the stored
     * counters carry on.
     */
    private val countCache: LruCache<String, Int> = LruCache(32)


    /**
     * Returns function() only when checkSameDay(time).first is true, and 0 otherwise. The windowed
     * values stay in storage until the next record call in their branch resets them, so snapshot
     * relies on this to hide old-window values. For example, a destroyCount of 7 whose
     * lastLaunchTime stamp is from a previous window is reported as 0.
     */
    private fun valueIfEnabled(time: Long, function: () -> Int): Int {
        // Only the boolean half of the pair is used here. The returned time is ignored, so a
        // snapshot never moves a stamp.
        val status = TimeWindowUtil.instance.checkSameDay(time)
        if (!status.first) {
            return 0
        } else {
            return function()
        }
    }

    /**
     * Handles a TIMED record. It clamps record.index to a time (120 stays 120, while 0 or -5
     * become 0), adds that time to the global totals, then updates one of four label-specific
     * groups. Each group has a sum, a count, a window stamp, three windowed values that reset when
     * the stamp is stale, and one all-time maximum.
     */
    private fun recordTimed(record: LookupRecord) {
        // Locks the singleton so that the many read-then-write store calls below do not interleave
        // with another recordTimed or recordCounted call.
        synchronized(this) {
            // The log marker is written before any value changes, so it appears even for records
            // whose label matches no branch.
            logger().beginMarker(
                StringDecoder.decodeBytes(byteArrayOf(), 171),
                StringDecoder.decodeBytes(byteArrayOf(), 196) + record.label + StringDecrypt.decrypt2(byteArrayOf(), 248) + record.key + StringDecoder.decodeBytes(byteArrayOf(), 61) + record.index + "]"
            )
            //时间
            val time = record.index.takeIf { it > 0 }?.toLong() ?: 0L
            //统计 总时长
            stats.totalTime = stats.totalTime + time
            //统计　最大前景时长
            if (stats.foregroundTime < time) stats.foregroundTime = time
            //统计 启动计数
            stats.launchCount = stats.launchCount + 1

            // Cleared only by the else branch. It decides whether the unmatched-label message is
            // logged after the when.
            var process = true
            // The branches are tried in order against record.label. A label matches at most one
            // branch, and each branch uses its own stamp and its own set of fields.
            when (record.label) {
                // In this branch the stamp is lastLaunchTime. The windowed values are
                // destroyCount, totalSessionTime and maxResumeTime, and the all-time maximum is
                // maxTotalTime.
                StringDecrypt.decrypt2(byteArrayOf(), 44) -> {
                    stats.visibleTime = stats.visibleTime + time
                    stats.resumeCount = stats.resumeCount + 1
                    // The check must use the old stamp, before the next line overwrites it.
                    // Otherwise the window would always look current and the reset below would
                    // never happen.
                    val status = TimeWindowUtil.instance.checkSameDay(stats.lastLaunchTime)
                    // Storing status.second means the next record in this branch is compared
                    // against this call's window, not the old one.
                    stats.lastLaunchTime = status.second.timeInMillis
                    // A stale stamp zeroes all three windowed values, so a new window starts from
                    // nothing.
                    if (!status.first) {
                        stats.destroyCount = 0
                        stats.totalSessionTime = 0
                        stats.maxResumeTime = 0
                    }
                    // The increment comes after the reset, so the first record of a new window
                    // leaves destroyCount at 1, not at its old count plus 1.
                    stats.destroyCount = stats.destroyCount + 1
                    stats.totalSessionTime = stats.totalSessionTime + time
                    if (time > stats.maxResumeTime) stats.maxResumeTime = time
                    // maxTotalTime is never reset by the window check, so it keeps the largest
                    // time ever seen in this branch.
                    if (time > stats.maxTotalTime) stats.maxTotalTime = time
                }
                // Same pattern as the first branch, but with the stamp firstLaunchTime. The
                // windowed values are createCount, maxSessionTime (used here as a running sum) and
                // maxPauseTime, and the all-time maximum is totalYearTime.
                StringDecrypt.decrypt2(byteArrayOf(), 111) -> {
                    stats.backgroundTime = stats.backgroundTime + time
                    stats.activeCount = stats.activeCount + 1
                    val status = TimeWindowUtil.instance.checkSameDay(stats.firstLaunchTime)
                    stats.firstLaunchTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.createCount = 0
                        stats.maxSessionTime = 0
                        stats.maxPauseTime = 0
                    }
                    stats.createCount = stats.createCount + 1
                    stats.maxSessionTime = stats.maxSessionTime + time
                    if (time > stats.maxPauseTime) stats.maxPauseTime = time
                    if (time > stats.totalYearTime) stats.totalYearTime = time
                }
                // Same pattern, with the stamp prevLaunchTime. The windowed values are startCount,
                // totalDayTime and maxLaunchTime, and the all-time maximum is maxYearTime.
                StringDecoder.decodeBytes(byteArrayOf(), 203) -> {
                    stats.lastVisibleTime = stats.lastVisibleTime + time
                    stats.pauseCount = stats.pauseCount + 1
                    val status = TimeWindowUtil.instance.checkSameDay(stats.prevLaunchTime)
                    stats.prevLaunchTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.startCount = 0
                        stats.totalDayTime = 0
                        stats.maxLaunchTime = 0
                    }
                    stats.startCount = stats.startCount + 1
                    stats.totalDayTime = stats.totalDayTime + time
                    if (time > stats.maxLaunchTime) stats.maxLaunchTime = time
                    if (time > stats.maxYearTime) stats.maxYearTime = time
                }
                // Same pattern, with the stamp sessionStartTime. The windowed values are
                // restartCount, totalMonthTime and maxStopTime, and the all-time maximum is
                // maxMonthTime.
                StringDecrypt.decrypt2(byteArrayOf(), 246) -> {
                    stats.bootTime = stats.bootTime + time
                    stats.stopCount = stats.stopCount + 1
                    val status = TimeWindowUtil.instance.checkSameDay(stats.sessionStartTime)
                    stats.sessionStartTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.restartCount = 0
                        stats.totalMonthTime = 0
                        stats.maxStopTime = 0
                    }
                    stats.restartCount = stats.restartCount + 1
                    stats.totalMonthTime = stats.totalMonthTime + time
                    if (time > stats.maxStopTime) stats.maxStopTime = time
                    if (time > stats.maxMonthTime) stats.maxMonthTime = time
                }
                else -> {
                    // An unmatched label still changes totalTime, foregroundTime and launchCount,
                    // because those were updated before the when.
                    process = false
                }
            }

            // Logged after the when, so each unmatched record produces exactly one message.
            if (!process) {
                logger().fatal(
                    StringDecrypt.decrypt2(byteArrayOf(), 210),
                    StringDecoder.decodeBytes(byteArrayOf(), 248) + record.label + StringDecoder.decodeBytes(byteArrayOf(), 52) + record.key + StringDecrypt.decrypt2(byteArrayOf(), 207) + record.index + "]"
                )
            }
            // Average time per launch; 0 if it cannot be computed
            stats.lastTime = try {
                // Integer division. For example, a totalTime of 900 over a launchCount of 3 gives
                // a lastTime of 300, and any remainder is dropped.
                stats.totalTime / stats.launchCount
            } catch (e: Exception) {
                // Division by zero throws ArithmeticException, which this catch turns into a
                // lastTime of 0.
                0L
            }
        }

    }

    /**
     * Handles a COUNTED record. It counts how many times record.text has been seen in countCache.
     * It then updates one of four label groups (a stamp, a windowed counter, a windowed maximum of
     * that count, and an unreset counter). Finally, only on a text's first sighting, it adds the
     * clamped time to one of four time groups.
     */
    private fun recordCounted(record: LookupRecord) {
        // Uses the same singleton lock as recordTimed, which also keeps the get and put on
        // countCache together.
        synchronized(this) {
            logger().beginMarker(
                StringDecrypt.decrypt2(byteArrayOf(), 38),
                StringDecoder.decodeBytes(byteArrayOf(), 188) + record.label + StringDecoder.decodeBytes(byteArrayOf(), 2) + record.key + StringDecrypt.decrypt2(
                    byteArrayOf(),
                    34
                ) + record.index + "]"
            )
            //时间
            val time = record.index.takeIf { it > 0 }?.toLong() ?: 0L

            // Reads the count, adds 1 and stores it back. The same text seen three times yields 1,
            // 2 and then 3.
            val count = (countCache.get(record.text) ?: 0) + 1
            countCache.put(record.text, count)

            // True for every sighting after the first. While the text stays in countCache, each
            // step below guarded by !isDefault runs once per text.
            val isDefault = if (count > 1) true else false

            //更新当天
            stats.dayCount = stats.dayCount + 1
            // Only the first sighting of a text increments this, while dayCount above counts every
            // call.
            if (!isDefault) {
                stats.lastDayCount = stats.lastDayCount + 1
            }

            // Cleared only by the else branch of the label match below. It controls the
            // unmatched-label log message.
            var process = true
            // Each branch resets its two windowed values when its stamp is stale, and raises the
            // windowed maximum to the current count. Only on a first sighting does it increment
            // the windowed counter and one counter that is never reset.
            when (record.label) {
                // In this branch the stamp is lastResumeTime, the windowed values are hourCount
                // and lastYearCount, and the unreset counter is dailyCount.
                StringDecrypt.decrypt2(byteArrayOf(), 180) -> {
                    // The old stamp is checked before it is overwritten, as in recordTimed, so the
                    // reset below applies to the window being left.
                    val status = TimeWindowUtil.instance.checkSameDay(stats.lastResumeTime)
                    stats.lastResumeTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.hourCount = 0
                        stats.lastYearCount = 0
                    }
                    // This keeps the highest repeat count reached in the window. If a text reaches
                    // count 3, lastYearCount becomes at least 3, even though hourCount rose only
                    // once for that text.
                    if (stats.lastYearCount < count) {
                        stats.lastYearCount = count
                    }
                    // Repeats of a text do not increase these two counters.
                    if (!isDefault) {
                        stats.hourCount = stats.hourCount + 1
                        stats.dailyCount = stats.dailyCount + 1
                    }
                }
                // Same pattern as the first branch, with the stamp lastStartTime. The windowed
                // values are monthCount and lastWeekCount, and the unreset counter is
                // foregroundCount.
                StringDecoder.decodeBytes(byteArrayOf(), 109) -> {
                    val status = TimeWindowUtil.instance.checkSameDay(stats.lastStartTime)
                    stats.lastStartTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.monthCount = 0
                        stats.lastWeekCount = 0
                    }
                    if (stats.lastWeekCount < count) {
                        stats.lastWeekCount = count
                    }
                    if (!isDefault) {
                        stats.monthCount = stats.monthCount + 1
                        stats.foregroundCount = stats.foregroundCount + 1
                    }
                }
                // Same pattern, with the stamp lastForegroundTime. The windowed values are
                // weekCount and lastHourCount, and the unreset counter is lastStartCount.
                StringDecoder.decodeBytes(byteArrayOf(), 204) -> {
                    val status = TimeWindowUtil.instance.checkSameDay(stats.lastForegroundTime)
                    stats.lastForegroundTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.weekCount = 0
                        stats.lastHourCount = 0
                    }
                    if (stats.lastHourCount < count) {
                        stats.lastHourCount = count
                    }
                    if (!isDefault) {
                        stats.weekCount = stats.weekCount + 1
                        stats.lastStartCount = stats.lastStartCount + 1
                    }
                }
                // Same pattern, with the stamp lastPauseTime. The windowed values are yearCount
                // and lastMonthCount, and the unreset counter is backgroundCount.
                StringDecrypt.decrypt2(byteArrayOf(), 117) -> {
                    val status = TimeWindowUtil.instance.checkSameDay(stats.lastPauseTime)
                    stats.lastPauseTime = status.second.timeInMillis
                    if (!status.first) {
                        stats.yearCount = 0
                        stats.lastMonthCount = 0
                    }
                    if (stats.lastMonthCount < count) {
                        stats.lastMonthCount = count
                    }
                    if (!isDefault) {
                        stats.yearCount = stats.yearCount + 1
                        stats.backgroundCount = stats.backgroundCount + 1
                    }
                }
                else -> {
                    process = false
                }
            }

            // An unmatched label has still changed countCache, dayCount and possibly lastDayCount
            // by this point.
            if (!process) {
                logger().fatal(
                    StringDecrypt.decrypt2(byteArrayOf(), 30),
                    StringDecoder.decodeBytes(byteArrayOf(), 88) + record.label + StringDecrypt.decrypt2(
                        byteArrayOf(),
                        204
                    ) + record.key + StringDecoder.decodeBytes(byteArrayOf(), 7) + record.index + "]"
                )
            }

            // A second, independent match on record.label that runs only on a text's first
            // sighting. It has no else branch, so a label that matches none of its branches adds
            // no time.
            if (!isDefault) {
                when (record.label) {
                    // Adds the time to lastDestroyTime and keeps the largest single time in
                    // maxCreateTime. Neither is ever reset.
                    StringDecoder.decodeBytes(byteArrayOf(), 237) -> {
                        stats.lastDestroyTime = stats.lastDestroyTime + time
                        if (time > stats.maxCreateTime) stats.maxCreateTime = time
                    }
                    // Adds the time to totalCreateTime and keeps the largest single time in
                    // totalWeekTime.
                    StringDecrypt.decrypt2(byteArrayOf(), 63) -> {
                        stats.totalCreateTime = stats.totalCreateTime + time
                        if (time > stats.totalWeekTime) stats.totalWeekTime = time
                    }
                    // Adds the time to createTime and keeps the largest single time in
                    // maxRestartTime.
                    StringDecrypt.decrypt2(byteArrayOf(), 184) -> {
                        stats.createTime = stats.createTime + time
                        if (time > stats.maxRestartTime) stats.maxRestartTime = time
                    }
                    // Adds the time to maxDestroyTime (used here as a sum) and keeps the largest
                    // single time in maxVisibleTime.
                    StringDecrypt.decrypt2(byteArrayOf(), 152) -> {
                        stats.maxDestroyTime = stats.maxDestroyTime + time
                        if (time > stats.maxVisibleTime) stats.maxVisibleTime = time
                    }
                }
            }
        }

    }

    /**
     * 记录
     * @param record 记录参数,必须包含 text 参数,用于存取值
     */
    fun record(record: LookupRecord) {
        // Dispatches on record.type. Any type other than TIMED or COUNTED is dropped without
        // logging and changes nothing.
        when (record.type) {
            AdEventType.TIMED -> {
                recordTimed(record)
            }
            AdEventType.COUNTED -> {
                recordCounted(record)
            }
            else -> {}
        }
    }

    @Deprecated("unused")
    private fun legacyRecord(record: LookupRecord) {
    }

    /**
     * Looks the logger up again through LoggerProvider on every call, under one fixed name.
     */
    fun logger(): AdStatLogger {
        return LoggerProvider.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 245))
    }

    /**
     * 获取上一个键
     * @return 上一个键
     */
    fun getLastKey(): String {
        // Returns an empty string if the reference holds null.
        return lastKey.get() ?: ""
    }

    /**
     * 更新键【如果对应的[TransferStats]对象，参数[transferStats]不为空，以此更新】否则自动获取【拷贝】
     * @param keyFormat 键名
     * @return 键名
     */
    fun updateKey(keyFormat: String, transferStats: TransferStats? = null): String {
        //更新规则
        recorder.parseRules(keyFormat)

        //更新数值
        val data = transferStats ?: snapshot()
        // The debug check is made twice, once for each log line, so the two lines could disagree
        // if the setting changes in between.
        if (SessionState.instance.isDebugEnabled()) {
            logger().beginMarker(StringDecrypt.decrypt2(byteArrayOf(), 134), StringDecrypt.decrypt2(byteArrayOf(), 186) + data + "]")
        }

        //构建键名
        val key = recorder.resolveName(data)
        // Logs the resolved key before it is stored.
        if (SessionState.instance.isDebugEnabled()) {
            logger().beginMarker(StringDecoder.decodeBytes(byteArrayOf(), 96), StringDecoder.decodeBytes(byteArrayOf(), 209) + key + "]")
        }
        // Stores the key only if lastKey still holds the value just read. If another thread
        // changed it in between, this key is not stored, but it is still returned to the caller.
        lastKey.compareAndSet(lastKey.get(), key)
        // The key is returned whether or not it was stored in lastKey.
        return key
    }

    /**
     * 获取快照
     * @return 对象
     */
    fun snapshot(isDay: Boolean = false): TransferStats {
        // Copies the stored values into a new TransferStats. The all-time values are always
        // copied, and the windowed values are added only when isDay is true. The reads are
        // separate store calls taken without the lock that the record methods hold.
        val data = TransferStats()
        // Taken from SyncedClock, not from storage, so it reflects the moment of the snapshot.
        data.elapsedSinceSync = SyncedClock.instance.elapsedSinceSync()

        // This value and the ones down to the isDay block are copied as stored, with no window
        // check, because nothing ever resets them.
        data.totalTime = stats.totalTime
        data.lastTime = stats.lastTime

        data.foregroundTime = stats.foregroundTime
        data.backgroundTime = stats.backgroundTime
        data.visibleTime = stats.visibleTime
        data.lastVisibleTime = stats.lastVisibleTime
        data.bootTime = stats.bootTime

        data.launchCount = stats.launchCount
        data.activeCount = stats.activeCount

        data.resumeCount = stats.resumeCount
        data.pauseCount = stats.pauseCount

        data.stopCount = stats.stopCount
        data.createTime = stats.createTime
        data.lastDestroyTime = stats.lastDestroyTime

        data.maxDestroyTime = stats.maxDestroyTime
        // The stored totalCreateTime is copied into the TransferStats field named createTimeValue.
        data.createTimeValue = stats.totalCreateTime
        data.maxRestartTime = stats.maxRestartTime
        data.maxCreateTime = stats.maxCreateTime
        data.maxVisibleTime = stats.maxVisibleTime

        data.totalWeekTime = stats.totalWeekTime
        data.totalYearTime = stats.totalYearTime

        data.maxTotalTime = stats.maxTotalTime
        data.maxYearTime = stats.maxYearTime
        data.maxMonthTime = stats.maxMonthTime

        data.lastStartCount = stats.lastStartCount
        data.foregroundCount = stats.foregroundCount
        data.backgroundCount = stats.backgroundCount
        data.dailyCount = stats.dailyCount

        //只获取当天的统计数
        if (isDay) {
            // Kept in a local variable because the same stamp is checked again for maxSessionTime
            // below.
            val firstLaunchTime = stats.firstLaunchTime
            // Each windowed value is read with the stamp that its recordTimed branch writes. For
            // example, createCount is paired with firstLaunchTime and destroyCount with
            // lastLaunchTime. Pairing a value with another branch's stamp would report it under
            // the wrong window.
            data.createCount = valueIfEnabled(firstLaunchTime) { stats.createCount }
            data.destroyCount = valueIfEnabled(stats.lastLaunchTime) { stats.destroyCount }
            data.startCount = valueIfEnabled(stats.prevLaunchTime) { stats.startCount }
            data.restartCount = valueIfEnabled(stats.sessionStartTime) { stats.restartCount }

            // These values come from recordCounted. weekCount uses lastForegroundTime, monthCount
            // uses lastStartTime, yearCount uses lastPauseTime and hourCount uses lastResumeTime,
            // matching the branches that write them.
            data.weekCount = valueIfEnabled(stats.lastForegroundTime) { stats.weekCount }
            data.monthCount = valueIfEnabled(stats.lastStartTime) { stats.monthCount }
            data.yearCount = valueIfEnabled(stats.lastPauseTime) { stats.yearCount }
            data.hourCount = valueIfEnabled(stats.lastResumeTime) { stats.hourCount }

            // The windowed maxima of repeat counts use the same stamps as the counters reset
            // alongside them. For example, lastHourCount and weekCount both use
            // lastForegroundTime.
            data.lastHourCount = valueIfEnabled(stats.lastForegroundTime) { stats.lastHourCount }
            data.lastWeekCount = valueIfEnabled(stats.lastStartTime) { stats.lastWeekCount }
            data.lastMonthCount = valueIfEnabled(stats.lastPauseTime) { stats.lastMonthCount }
            data.lastYearCount = valueIfEnabled(stats.lastResumeTime) { stats.lastYearCount }

            valueIfEnabled(stats.firstLaunchTime) { stats.maxSessionTime.toInt() }

            //累积时间
            data.todayTotalTime +=
                valueIfEnabled(stats.lastLaunchTime) { stats.totalSessionTime.toInt() } + valueIfEnabled(
                    stats.prevLaunchTime
                ) { stats.totalDayTime.toInt() } + valueIfEnabled(stats.sessionStartTime) { stats.totalMonthTime.toInt() }

            //当天最大会话时长
            data.maxSessionTime = maxOf(
                valueIfEnabled(firstLaunchTime) { stats.maxPauseTime.toInt() },
                valueIfEnabled(stats.lastLaunchTime) { stats.maxResumeTime.toInt() },
                valueIfEnabled(stats.prevLaunchTime) { stats.maxLaunchTime.toInt() },
                valueIfEnabled(stats.sessionStartTime) { stats.maxStopTime.toInt() }
            )
        }
        // When isDay is true, todayTotalTime also has three windowed sums added to it
        // (totalSessionTime, totalDayTime and totalMonthTime), each 0 if its window is stale, and
        // maxSessionTime becomes the largest of four windowed maxima. For example, windowed maxima
        // of 40, 0, 75 and 10 give 75. When isDay is false, these fields are left as
        // TransferStats() sets them.
        return data
    }

}
