/*
 * Enqueues WorkManager one-time work for two workers and offers small time-formatting helpers.
 * scheduleWork always replaces the DailyTaskWorker unique work. scheduleIfNotPending looks up
 * ClockCheckWorker's state and enqueues only when no unfinished instance exists, deciding on an
 * RxJava io thread. Both return early while optedOut is true, and only refreshOptOut sets it. A
 * shared builder step adds the network constraint, linear backoff and an optional initial delay.
 */
package app.scheduling.work

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.android.util.AdapterFactory
import app.base.AppHolder
import app.telvezo.AppSdk
import app.schedule.adapter.SchedulerExecutor
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object AdContext {

    /**
     * Public entry to the shared builder setup; scheduleIfNotPending uses it and then overrides
     * the constraints.
     */
    fun configureRequest(builder: OneTimeWorkRequest.Builder, delaySecs: Long): OneTimeWorkRequest.Builder =
        applyConstraintsAndDelay(builder, delaySecs)

    /**
     *  work 策略常量
     */
    const val labs: Long = 3600L

    /**
     * Passed to setBackoffCriteria as the linear backoff delay, in seconds.
     */
    const val fol: Long = 15L // 15秒 回退间隔

    /**
     * 计算 seconds 与当前秒数之差的绝对值；差为 0 时直接返回 seconds
     *
     * @param seconds 目标秒数（0-60）
     * @return 返回偏移后的秒数（范围0-60）
     *
     * 示例：若当前秒为12，seconds=10 → 返回 2（即|10-12|=2）
     *      若当前秒为10，seconds=10 → 返回 10（直接返回原值）
     */
    @JvmStatic
    fun secondsOffsetFromNow(@IntRange(from = 0, to = 60) seconds: Int): Int {
        val output = abs(seconds - Calendar.getInstance().get(Calendar.SECOND))
        // Zero comes back only when seconds is 0 and the current second is also 0.
        return if (output > 0) output else seconds
    }

    private fun applyConstraintsAndDelay(
        builder: OneTimeWorkRequest.Builder,
        delaySecs: Long
    ): OneTimeWorkRequest.Builder = builder
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .setBackoffCriteria(
            BackoffPolicy.LINEAR,
            fol,
            TimeUnit.SECONDS
        )
        .apply {
            // A delay of zero or less sets no initial delay, so the work may start as soon as its
            // constraints are met.
            if (delaySecs > 0) setInitialDelay(delaySecs, TimeUnit.SECONDS)
        }

    /**
     * Read from AppHolder on every access rather than cached here.
     */
    private val instance: Context get() = AppHolder.application

    @JvmStatic
    fun formatDuration(ms: Long): String {
        // Integer division truncates each unit, e.g. ms=3725000 gives sec 3725, minute 62, hour 1,
        // and the result "1:2:5" with no zero padding.
        val sec = ms / 1000
        val minute = sec / 60
        val hour = minute / 60
        return "$hour:${minute - (hour * 60)}:${sec - (minute * 60)}"
    }

    @JvmStatic
    fun formatDateTime(timestamp: Calendar): String {
        // Calendar months are zero-based, hence the +1; no field is zero-padded.
        return "${timestamp[Calendar.YEAR]}-${timestamp[Calendar.MONTH] + 1}-${timestamp[Calendar.DAY_OF_MONTH]} ${timestamp[Calendar.HOUR_OF_DAY]}:${timestamp[Calendar.MINUTE]}:${timestamp[Calendar.SECOND]}"
    }

    /** 主动调度任务 - 通过WorkManager */
    fun scheduleWork(initialDelay: Long) {
        if (optedOut) return
        // REPLACE cancels any pending DailyTaskWorker, so each call restarts the delay.
        WorkManager.getInstance(instance).enqueueUniqueWork(
            DailyTaskWorker.uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            applyConstraintsAndDelay(
                OneTimeWorkRequest.Builder(DailyTaskWorker::class.java),
                initialDelay,
            ).build()
        )
        AppSdk.requestManager.reportEvent(
            StringDecrypt.decode(byteArrayOf(), 26) + initialDelay + StringDecrypt.decode(byteArrayOf(), 51)
        )
    }

    /**
     * Stays false until refreshOptOut runs, so scheduling proceeds until then.
     */
    private var optedOut = false

    fun refreshOptOut() {
        val adapterKey = AdapterFactory.key
        optedOut = AdapterFactory.isOptedOut(instance, adapterKey)
    }

    /** 仅当同名任务不存在或已结束时才重新调度 */
    fun scheduleIfNotPending(initialDelay: Long) {
        if (optedOut) return
        val workManager = WorkManager.getInstance(instance)
        val future = workManager.getWorkInfosForUniqueWork(
            ClockCheckWorker.uniqueWorkName
        )
        future.addListener(
            Runnable {
                // A lookup failure counts as no existing work, which leads to a fresh enqueue.
                val existing = try {
                    future.get()?.firstOrNull()
                } catch (_: Throwable) {
                    null
                }
                // True only when a work info exists and its state is not finished, such as
                // enqueued, running or blocked.
                val pending = existing?.state?.isFinished?.not() == true
                if (pending) {
                    AppSdk.requestManager.logEvent(
                        ClockCheckWorker.uniqueWorkName + StringDecrypt.decode(byteArrayOf(), 34)
                    )
                    return@Runnable
                }
                // Constraints.NONE drops the network requirement but keeps the backoff and initial
                // delay.
                val req = configureRequest(OneTimeWorkRequest.Builder(ClockCheckWorker::class.java), initialDelay)
                    .setConstraints(Constraints.NONE)
                    .build()
                // Reached only when the earlier instance is absent or finished, so REPLACE does
                // not cancel live work.
                workManager.enqueueUniqueWork(
                    ClockCheckWorker.uniqueWorkName,
                    ExistingWorkPolicy.REPLACE,
                    req
                )
                AppSdk.requestManager.reportEvent(
                    StringDecoder.decode(byteArrayOf(), 33) + initialDelay + StringDecrypt.decode(byteArrayOf(), 162)
                )
            },
            SchedulerExecutor(Schedulers.io())
        )
    }
}
