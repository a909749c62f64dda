/*
 * Uploads pending event rows from the local database to a report endpoint in batches and prunes
 * the table once it grows past a threshold. flushPending is the entry point: it takes the
 * connectivity flag, checks readiness, network, pending count, backoff and the interval, then
 * calls syncBatches in a loop. syncBatches loads up to 50 rows, builds EventRecords, sends them
 * through uploadBatch and marks that id range uploaded before handing fresh stats to
 * scheduleFlush. BackoffState and lastRunMillis are shared across runs and decide whether a later
 * call may upload.
 */
package app.ads.log.holder

import androidx.annotation.WorkerThread
import app.ads.log.AppManager
import app.database.AppDatabaseProvider
import app.database.EventRecord
import app.database.JsonUtils
import app.database.UserCache
import app.data.db.EventStats
import app.callback2.DeviceInfoJsonFiller
import app.callback2.JsonPropertyCopier
import app.callback2.ResultMapper
import app.connectivity.logging.ReportClient
import app.network.NetworkMonitor
import app.flow.adapters.AtomicFlag
import app.logging.ext.log
import app.logging.ext.logNotice
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.HandlerDispatcher

class UploadManager {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(16)


    /**
     * Read from the log buffer on each access; every DAO call wrapped in withContext below runs on
     * this dispatcher.
     */
    private val mainDispatcher: HandlerDispatcher
        get() = AppManager.instance.logBuffer.mainDispatcher()


    /**
     * Start of the current interval; flushPending compares it with getSafeTimeoutMillis and resets
     * it only when a run finishes without an early return.
     */
    private var lastRunMillis = System.currentTimeMillis()
    private val running       = AtomicBoolean(false)
    /**
     * Row count above which scheduleFlush deletes stored rows even without force.
     */
    private var batchSize = 200
    /**
     * Failed batches allowed per flush; flushPending raises it to at least 1.
     */
    private var retryCount = 2

    class BackoffState {
        // Wait times indexed by the number of consecutive failures.
        private val delays       = longArrayOf()
        var failureCount = 0
        var lastAttemptMillis  = 0L

        val hasFailures: Boolean get() = failureCount > 0

        /**
         * With failureCount 0, idx is -1 and the wait counts as elapsed; otherwise the index is
         * capped at the last delay, so further failures reuse the longest wait.
         */
        fun isBackoffElapsed(): Boolean {
            val idx   = minOf(failureCount - 1, delays.lastIndex)
            if (idx < 0) return true
            val delay = delays[idx]
            // abs makes a clock set backwards still count as elapsed time.
            return Math.abs(System.currentTimeMillis() - lastAttemptMillis) > delay
        }

        fun reset() {
            synchronized(this) {
                if (failureCount != 0) failureCount = 0
                lastAttemptMillis = System.currentTimeMillis()
            }
        }

        fun recordFailure() {
            synchronized(this) {
                failureCount++
                lastAttemptMillis = System.currentTimeMillis()
            }
        }

    }

    private val backoff = BackoffState()

    private val connectivity = AtomicFlag()


    companion object {
        const val MAX_BATCH_SIZE = 200
    }
    private val recordStore = DeviceInfoJsonFiller()
    private val propertyCopier   = JsonPropertyCopier()
    private val resultMapper         = ResultMapper()

    /**
     * Returns true only when the response reports attempts equal to 200; a failed Result logs a
     * warning and leaves the backoff untouched.
     */
    private fun uploadBatch(recs: List<EventRecord>): Boolean {
        val res = ReportClient.sendReport(recs)
        if (res.isFailure) {
            AppManager.instance.getEventContext().warn(
                StringDecoder.decodeBytes(byteArrayOf(), 100),
                StringDecrypt.decrypt2(byteArrayOf(), 137), res.exceptionOrNull()
            )
            return false
        }
        val r = res.getOrThrow()
        // A 2xx code clears the backoff, any other positive code adds a failure, and zero or
        // negative codes change nothing.
        when {
            r.code in 200..299 -> backoff.reset()
            r.code > 0         -> backoff.recordFailure()
            else               -> Unit
        }
        return if (r.attempts == 200) {
            true
        } else {
            AppManager.instance.getEventContext().logNotice(
                StringDecrypt.decrypt2(byteArrayOf(), 5),
                StringDecrypt.decrypt2(byteArrayOf(), 48) + r
            )
            false
        }
    }

    /**
     * Needs at least one pending row, since first() and last() throw on an empty list;
     * flushPending checks the count first and its runCatching absorbs any exception.
     */
    private suspend fun syncBatches(): Boolean {
        val tlm = AppManager.instance
        val opts = tlm.sessionState

        val rows = withContext(mainDispatcher) {
            AppDatabaseProvider.instance.eventDao.loadPending(50)
        }
        // First and last ids bound the range later passed to markUploaded, assuming loadPending
        // returns rows ordered by id.
        val batch = rows.first().id to rows.last().id
        val dev = AppDatabaseProvider.instance.staticPropsDao.loadLatest()
        val cache = UserCache()
        val recs = ArrayList<EventRecord>(rows.size)
        for (e in rows) {
            val usr = cache.loadUser(e.userId)
            val ev = EventRecord().apply {
                endTime = e.id
                title = e.evName
                category = e.evType
                // opts.enabled picks the local createdAt, otherwise the UTC timestamp; startTime
                // always takes the UTC one.
                lastSeen = if (opts.enabled) e.createdAt else e.createdAtUtc
            }
            ev.startTime = e.createdAtUtc
            ev.name = dev.attrId
            // Device fields go in first, then user properties when loadUser finds a user, all into
            // the same parsed object.
            val obj = JsonUtils.parseJsonObject(e.props)
            recordStore.fill(dev, obj)
            usr?.let { propertyCopier.copyProps(it, obj) }
            ev.properties = obj
            resultMapper.put("", ev)
            recs.add(ev)
        }

        val ok = uploadBatch(recs)
        if (!ok) {
            AppManager.instance.getEventContext().log(
                StringDecoder.decodeBytes(byteArrayOf(), 80), StringDecoder.decodeBytes(byteArrayOf(), 7) + batch
            )
            // Rows stay pending, so the next batch retries the same range.
            return false
        }

        val stats = withContext(mainDispatcher) {
            AppDatabaseProvider.instance.eventDao.markUploaded(batch.first.toInt(), batch.second.toInt(), 1, System.currentTimeMillis())
            AppDatabaseProvider.instance.eventDao.loadStats()
        }
        AppManager.instance.getEventContext().log(
            StringDecrypt.decrypt2(byteArrayOf(), 223), StringDecoder.decodeBytes(byteArrayOf(), 148) + batch
        )

        // Passing the just-loaded stats skips a second query; force is false, so pruning happens
        // only when count exceeds batchSize.
        scheduleFlush(stats, false)
        return true
    }

    fun scheduleFlush(initialStats: EventStats?, force: Boolean) {
        AppManager.instance.scope.launch {
            val stats = initialStats ?: withContext(mainDispatcher) {
                AppDatabaseProvider.instance.eventDao.loadStats()
            }
            // && binds before ||: with batchSize 200, count 250 prunes either way, while count 5
            // prunes only when force is true.
            if (force && stats.count > 0 || stats.count > batchSize) {
                withContext(mainDispatcher) {
                    AppDatabaseProvider.instance.eventDao.deleteUpTo(stats.readMaxId())
                    AppManager.instance.getEventContext().log(
                        StringDecrypt.decrypt2(byteArrayOf(), 100),
                        StringDecrypt.decrypt2(byteArrayOf(), 199) + stats.count + StringDecrypt.decrypt2(byteArrayOf(), 76) + stats.readMaxId()
                    )
                }
            }
        }
    }

    fun markRunning() {
        // Only the false-to-true transition restarts the interval, so repeated calls while running
        // keep the earlier start time.
        if (running.compareAndSet(false, true)) {
            lastRunMillis = System.currentTimeMillis()
        }
    }

    @WorkerThread
    suspend fun flushPending(force: Boolean) {
        // Only one flush holds the flag at a time; a concurrent call logs and returns immediately.
        if (!connectivity.tryAcquire()) {
            AppManager.instance.getEventContext().log(
                StringDecoder.decodeBytes(byteArrayOf(), 154),
                StringDecoder.decodeBytes(byteArrayOf(), 131)
            )
            return
        }

        val drainAtAnyUpload = force
        // Errors are swallowed; the flag is released on every path.
        runCatching<Unit> {
            val tlm = AppManager.instance

            if (!tlm.isReady) {
                tlm.getEventContext().logNotice(StringDecoder.decodeBytes(byteArrayOf(), 102), StringDecrypt.decrypt2(byteArrayOf(), 113))
                return@runCatching
            }
            if (!tlm.isEnabled) {
                tlm.getEventContext().logNotice(StringDecrypt.decrypt2(byteArrayOf(), 16), StringDecrypt.decrypt2(byteArrayOf(), 109))
                return@runCatching
            }
            if (!NetworkMonitor.instance.isNetworkAvailable(tlm.getAppContext())) {
                tlm.getEventContext().log(
                    StringDecoder.decodeBytes(byteArrayOf(), 44),
                    StringDecoder.decodeBytes(byteArrayOf(), 134)
                )
                return@runCatching
            }

            val cnt = AppDatabaseProvider.instance.eventDao.pendingCount()
            if (cnt == 0) return@runCatching
            // While backoff.hasFailures is set, no upload happens until isBackoffElapsed reports
            // true.
            if (backoff.hasFailures && !backoff.isBackoffElapsed()) return@runCatching
            val opts = tlm.sessionState
            // Draining happens when forced or when the backlog reaches getSafeRetryCount, even if
            // the interval has not elapsed.
            val drain = drainAtAnyUpload || (cnt > 0 && cnt >= opts.getSafeRetryCount())
            val intervalElapsed = Math.abs(lastRunMillis - System.currentTimeMillis()) >= opts.getSafeTimeoutMillis()
            if (!intervalElapsed && !drain) {
                tlm.getEventContext().log(
                    StringDecrypt.decrypt2(byteArrayOf(), 221),
                    StringDecrypt.decrypt2(byteArrayOf(), 75)
                )
                return@runCatching
            }

            val maxAttempts = maxOf(retryCount, 1)
            var attempts = 0
            if (cnt > 0) {
                // attempts grows only on failed batches, so successful batches continue while rows
                // remain; with retryCount 2 the loop stops after two failures, any recorded
                // backoff failure, or an empty queue.
                while (attempts < maxAttempts) {
                    if (!syncBatches()) attempts++
                    val pending = AppDatabaseProvider.instance.eventDao.pendingCount()
                    if (backoff.hasFailures) break
                    if (pending <= 0) break
                }
            }
            lastRunMillis = System.currentTimeMillis()
            running.compareAndSet(true, false)
        }
        // Runs after runCatching, so early returns and exceptions still free the flag.
        connectivity.tryRelease()
    }

    fun isIntervalElapsed(): Boolean {
        val tlm = AppManager.instance
        val opts = tlm.sessionState
        return Math.abs(lastRunMillis - System.currentTimeMillis()) >= opts.getSafeTimeoutMillis()
    }

    /**
     * True while a flush holds the connectivity flag.
     */
    fun isThrottled(): Boolean {
        val busy = connectivity.isLocked()
        if (busy) AppManager.instance.getEventContext().log(
            StringDecrypt.decrypt2(byteArrayOf(), 112),
            StringDecoder.decodeBytes(byteArrayOf(), 234)
        )
        return busy
    }
}
