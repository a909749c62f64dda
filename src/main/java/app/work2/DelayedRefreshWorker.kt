/*
 * Runs as a WorkManager job that asks WidgetNotifier to update WorkWidgetProvider widgets with the
 * remote views of the current config, then reschedules itself. doWork returns the status code from
 * updateAllWidgets, or -1 when getConfig yields null. cleanup enqueues a fresh one-time
 * DelayedRefreshWorker under a unique name with REPLACE, so at most one pending refresh exists and
 * each cleanup pushes the next run ten seconds out.
 */
package app.work2

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.background.work.CoroutineBridgeWorker
import app.binding.base.WidgetNotifier
import app.log3.TaskLog
import app.text.decrypt.StringDecrypt
import com.text.decode.StringDecoder
import com.welnofen.WorkWidgetProvider
import java.util.concurrent.TimeUnit

class DelayedRefreshWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineBridgeWorker(context, params) {
    
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 57)
        }
    }
    
    override fun doWork(
        context: Context,
        completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
    ): Int {
        TaskLog.logEvent(StringDecrypt.decrypt(byteArrayOf(), 84))
        // The lambda calls getConfig again with !!, so it depends on the config still being
        // non-null when updateAllWidgets runs it.
        return if (WidgetNotifier.getConfig() != null) {
            WidgetNotifier.updateAllWidgets(context, WorkWidgetProvider::class.java) {
                WidgetNotifier.getConfig()!!.remoteViews
            }
        } else {
            TaskLog.logEvent(StringDecoder.decode(byteArrayOf(), 156))
            -1
        }
    }
    
    override fun cleanup(context: Context) {
        TaskLog.logEvent(StringDecrypt.decrypt(byteArrayOf(), 83))
        WidgetNotifier.run {
            // Ten seconds becomes 10000 ms; being positive, the apply block sets it as the initial
            // delay, and the same 10000 ms is the linear backoff step.
            val delayTime = TimeUnit.SECONDS.toMillis(10L)
            val workName = StringDecoder.decode(byteArrayOf(), 161)
            TaskLog.log(
                StringDecoder.decode(byteArrayOf(), 221) + delayTime + StringDecoder.decode(byteArrayOf(), 222)
            )
            val workRequest = OneTimeWorkRequest.Builder(DelayedRefreshWorker::class.java)
                .apply { if (delayTime > 0) setInitialDelay(delayTime, TimeUnit.MILLISECONDS) }
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag(workName).build()
            // 使用ExistingWorkPolicy.REPLACE，如果已经存在相同名称的工作，会被新的工作替换
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName, ExistingWorkPolicy.REPLACE, workRequest
            )
        }
    }
    
}
