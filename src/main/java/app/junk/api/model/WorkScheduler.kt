/*
 * Schedules one-time WorkManager jobs keyed by a worker class's fully qualified name, cancels them
 * by that same key, and keeps each worker's last run time and success flag as JSON in
 * AppPreferences under that key. enqueue builds the constraints, passes the key in the job's input
 * data and submits unique work, while recordRun writes the TimedResult that loadStatus reads back.
 */
package app.junk.api.model

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.common.context.AppHolder
import app.cache.storage.GsonHolder
import app.logging.AppLogger
import app.prefs4.AppPreferences
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.util.concurrent.TimeUnit

object WorkScheduler {
    private val storageName = StringDecoder.decode(byteArrayOf(), 115)
    val keyPrefix = StringDecoder.decode(byteArrayOf(), 110)

    val storage by lazy {
        AppLogger.instance.withTag(StringDecrypt.decrypt(byteArrayOf(), 75))
    }

    /**
     * Uses the same class-name key as enqueue, so only the unique work enqueued for this class is
     * cancelled.
     */
    fun cancel(workerClass: Class<out ThrottledWorker>) {
        val key = workerClass.name
        storage.debug(StringDecrypt.decrypt(byteArrayOf(), 13),
            StringDecoder.decode(byteArrayOf(), 132) + key)
        WorkManager.getInstance(AppHolder.application).cancelUniqueWork(key)
    }

    /**
     * The default REPLACE policy cancels any pending job for the same class before adding the new
     * one. With delayMillis 0, the job may run as soon as its constraints are met.
     */
    fun enqueue(
            workerClass: Class<out ThrottledWorker>,
            delayMillis: Long = 0,
            policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
            configure: ((Constraints.Builder) -> Unit)? = null
    ) {
        val constraints = Constraints.Builder()
        // The caller's callback can add constraints to the builder before it is built.
        configure?.invoke(constraints)
        val builtConstraints = constraints.build()
        val key = workerClass.name
        storage.debug(StringDecoder.decode(byteArrayOf(), 230),
            StringDecrypt.decrypt(byteArrayOf(), 84) + key + StringDecrypt.decrypt(byteArrayOf(), 1) + delayMillis)

        // The key goes into the input data so the running worker can find its own preference
        // record.
        val input = Data.Builder().putString(StringDecrypt.decrypt(byteArrayOf(), 225), key).build()
        val oneTimeRequest = OneTimeWorkRequest.Builder(workerClass).setConstraints(builtConstraints)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).setInputData(input).build()
        WorkManager.getInstance(AppHolder.application).enqueueUniqueWork(key, policy, oneTimeRequest)
    }

    fun loadStatus(workerClass: Class<out ThrottledWorker>): TimedResult? {
        return try {
            // Returns null when nothing is stored under the key or the stored JSON fails to parse.
            GsonHolder.gson.fromJson(
                AppPreferences.instance.getString(workerClass.name, ""),
                TimedResult::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun loadStatusByKey(key: String): TimedResult? {
        return try {
            // Same lookup as loadStatus, for callers that hold only the key string, such as one
            // read from the input data.
            GsonHolder.gson.fromJson(
                AppPreferences.instance.getString(key, ""),
                TimedResult::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun recordRun(workerClass: Class<out ThrottledWorker>, success: Boolean) {
        // Overwrites the previous record, so only the latest run is kept.
        AppPreferences.instance.putString(
            workerClass.name,
            GsonHolder.gson.toJson(TimedResult(System.currentTimeMillis(), success))
        )
    }
}
