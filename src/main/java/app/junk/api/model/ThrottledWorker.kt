/*
 * Wraps a suspending doWork in WorkManager's future-based startWork, and completes the future with
 * success, failure or the thrown exception. After an attempt, a subclass that asks for it is
 * enqueued again through WorkScheduler, with a delay taken from a stored TimedResult. Successful
 * runs raise a per-key counter held in a companion map shared by all instances. Strings read from
 * the input data choose the counter key and the status key.
 */
package app.junk.api.model

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class ThrottledWorker(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    companion object {
        /**
         * Held only in process memory, so counts start again from zero after the process restarts.
         */
        private val runCounts = HashMap<String, Int>()
        @JvmField
        val tag: String = StringDecoder.decodeBytes(byteArrayOf(), 182)
        val windowMillis = TimeUnit.MINUTES.toMillis(240L)
        val graceMillis = TimeUnit.MINUTES.toMillis(2L)

        // Runs the work on the main scope and, if requested, schedules the next run afterwards.
        private fun runWork(worker: ThrottledWorker, completer: CallbackToFutureAdapter.Completer<Result>): Job =
            MainScope().launch {
                try {
                    val ok = worker.doWork()
                    worker.incrementRunCount(ok)
                    completer.set(if (ok) Result.success() else Result.failure())
                } catch (e: Exception) {
                    e.printStackTrace()
                    completer.setException(e)
                } finally {
                    // This runs after success, failure or an exception alike; a remaining delay of
                    // exactly zero skips re-enqueueing, otherwise 100 ms is added, so a 10,800,000
                    // ms remainder is enqueued at 10,800,100.
                    if (worker.shouldReschedule()) {
                        val m = worker.computeRemainingMillis(worker.getRunCount(), worker.getLimit())
                        if (m != 0L) WorkScheduler.enqueue(worker::class.java, m + 100)
                    }
                }
            }
    }

    abstract suspend fun doWork(): Boolean
    abstract fun shouldReschedule(): Boolean

    open fun getPeriodMillis(): Long = windowMillis
    open fun getFallbackMillis(): Long = graceMillis

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { runWork(this, it) }

    open fun getRunCount(): Int =
        inputData.getString(StringDecrypt.decrypt(byteArrayOf(), 57))
            ?.let { runCounts[it] }
            ?: 0

    // Time left in the current period for a successful result, otherwise the fallback delay.
    open fun computeRemainingMillis(count: Int, timedResult: TimedResult?): Long {
        if (timedResult == null) return getFallbackMillis()
        val period = getPeriodMillis()
        val elapsed = timedResult.elapsedMillis
        // With the default 240-minute period of 14,400,000 ms, a success 3,600,000 ms old leaves
        // 10,800,000 ms, while a failed or older result falls back to 120,000 ms.
        val stillValid = timedResult.isSuccess && elapsed <= period
        return if (stillValid) period - elapsed else getFallbackMillis()
    }

    open fun getLimit(): TimedResult? =
        inputData.getString(StringDecrypt.decrypt(byteArrayOf(), 30))
            ?.let { WorkScheduler.loadStatusByKey(it) }

    open fun incrementRunCount(ok: Boolean) {
        if (ok) {
            // The current count is read before storing, so the first success under a new key
            // stores 1.
            inputData.getString(StringDecrypt.decrypt(byteArrayOf(), 73))
                ?.let { runCounts[it] = getRunCount() + 1 }
        }
    }
}
