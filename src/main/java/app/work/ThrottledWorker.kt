/*
 * Runs a subclass's suspend doWork on the main coroutine scope and adapts it to the
 * ListenableFuture that startWork must return. A true result completes the future with success,
 * false with failure, and a thrown exception fails the future. Successful runs raise a
 * per-input-key count kept in a map shared by every instance in the process. When tracking is
 * enabled, each run ends by re-enqueuing the same worker class through WorkScheduler after a delay
 * derived from the run marker in the input data.
 */
package app.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.b.x.StringDecoder
import app.text.decrypt.StringDecrypt
import com.google.common.util.concurrent.ListenableFuture
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class ThrottledWorker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt(byteArrayOf(), 239)

        /**
         * 240 minutes, which is 14,400,000 ms.
         */
        private val MAX_RUN_MILLIS = TimeUnit.MINUTES.toMillis(240)
        val maxRunMillis: Long
            get() = MAX_RUN_MILLIS

        /**
         * 120 / 60 is integer division giving 2 minutes, or 120,000 ms.
         */
        private val RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(120 / 60)
        val retryDelayMillis: Long
            get() = RETRY_DELAY_MILLIS

        /**
         * Held in memory only and shared by all workers, keyed by a string read from input data.
         */
        private val attemptCounts = HashMap<String, Int>()

        private fun ThrottledWorker.runWork(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>) = MainScope().launch {
            // The finally block runs after success, failure or exception, so rescheduling is
            // considered in all three cases.
            try {
                val succeeded = doWork()
                recordAttempt(succeeded)
                val result = if (succeeded) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
                completer.set(result)
            } catch (error: Exception) {
                error.printStackTrace()
                completer.setException(error)
            } finally {
                if(isTrackingEnabled){
                    val delay = computeRemainingMillis(attemptCount, runMarker)
                    // A zero delay, such as a limited run of exactly maxRunMillis, skips
                    // rescheduling; any other delay gets an extra 100 ms.
                    if (delay != 0L) WorkScheduler.enqueueWork(this@runWork.javaClass, delay + 100)
                }
            }
        }
    }

    abstract suspend fun doWork() : Boolean
    abstract val isTrackingEnabled: Boolean

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer -> this.runWork(completer) }
    }

    /**
     * Returned for knowing tasks time budget (milliseconds) required.
     */
    open val maxRunMillis: Long
        get() = ThrottledWorker.maxRunMillis

    /**
     * If worker is run successfully we save a succeeded attempt.
     */
    open fun recordAttempt(succeeded: Boolean) {
        if (succeeded) {
            val key = inputData.getString(StringDecrypt.decrypt(byteArrayOf(), 158))
            // Stores the current count plus one; the count only grows if attemptCount's lookup key
            // resolves to this same name.
            if (key != null) attemptCounts[key] = attemptCount + 1
        }
    }

    /**
     * Delay before the next run: what is left of [maxRunMillis] after a limited run record's time,
     * otherwise [defaultDelayMillis].
     */
    open fun computeRemainingMillis(attemptCount: Int, runRecord: RunMarker?): Long {
        return if (runRecord == null) {
            defaultDelayMillis
        } else {
            val limit = maxRunMillis
            val interval = runRecord.runMillis()
            // Example: a limited record with runMillis 3,600,000 against a limit of 14,400,000
            // returns 10,800,000; a non-limited record or one over the limit falls back to
            // defaultDelayMillis.
            if (runRecord.isLimited() && interval <= limit) {
                limit - interval
            } else {
                defaultDelayMillis
            }
        }
    }

    /**
     * Count of successful runs saved for this worker's input key.
     */
    open val attemptCount: Int
        get() {
            val key = inputData.getString(StringDecoder.decode(byteArrayOf(), 187))
            // A null key or a key with no entry yields 0.
            val count = attemptCounts[key]
            return count ?: 0
        }

    /**
     * if tasks are executed for time greater than [ThrottledWorker.maxRunMillis] schedule next task after [retryDelayMillis]
     */
    open val defaultDelayMillis: Long
        get() = ThrottledWorker.retryDelayMillis

    /**
     * Returns the run record parsed from the worker's input data.
     */
    open val runMarker: RunMarker?
        get() {
            val data = inputData.getString(StringDecoder.decode(byteArrayOf(), 199))
            // Missing input yields null, which computeRemainingMillis turns into
            // defaultDelayMillis.
            return data?.let { WorkScheduler.parseRecord(it) }
        }
}
