/*
 * Runs a lease sync as background work that needs a network connection, and queues another run
 * when the sync reports nothing done. enqueueSync builds a one-time request for SyncWorker and
 * enqueues it as unique work. doWork calls enqueueSync again with a five-minute delay whenever the
 * sync count is not positive.
 */
package app.work.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.file.crypto.AppContext
import app.text.decrypt.StringDecrypt
import app.timesync.LeaseManager
import com.text.codec.StringDecoder
import java.util.concurrent.TimeUnit

class SyncWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val ok = LeaseManager.ensureLease().syncLeases()
        // Only a positive count counts as done; zero or a negative value takes the rescheduling
        // branch.
        return if (ok > 0L) {
            Result.success()
        } else {
            // Nothing synced: schedule another attempt in five minutes
            enqueueSync(TimeUnit.MINUTES.toMillis(5))
            // Success is returned here too, so WorkManager does not retry this run itself; the
            // follow-up comes from the request enqueued above.
            Result.success()
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 165)
        /**
         * With the default delay of 0, the work may start as soon as a network is connected. The
         * retry path in doWork passes 300000 ms.
         */
        fun enqueueSync(initialDelayMs: Long = 0) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val req = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(constraints)
                .setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    TimeUnit.SECONDS.toMillis(10),
                    TimeUnit.SECONDS
                )
                .build()

            // REPLACE keeps at most one request under this unique name, so repeated calls do not
            // pile up.
            WorkManager.getInstance(AppContext.getContext())
                .enqueueUniqueWork(StringDecoder.decodeBytes(byteArrayOf(), 55), ExistingWorkPolicy.REPLACE, req)
        }
    }
}
