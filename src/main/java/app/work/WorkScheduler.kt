/*
 * Schedules, cancels and records one-time WorkManager jobs for ThrottledWorker subclasses, using
 * each class's fully qualified name as unique-work name, input value and preference key.
 * enqueueWork and cancelWork both write a transient entry through AppUtils before acting.
 * saveRecord stores a RunMarker of the current time and success flag as JSON, which loadRecord and
 * parseRecord read back.
 */
package app.work

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.data.store.DatabaseProvider
import app.prefs.PreferenceStore
import app.support2.AppUtils
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.TimeUnit

object WorkScheduler {
    @JvmField
    val LOG_TAG = app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 101)
    private val workTag = StringDecoder.decodeBytes(byteArrayOf(), 102)

    fun enqueueWork(
        workerClass: Class<out ThrottledWorker>,
        delay: Long = 0,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBuilder: (Constraints.Builder.() -> Unit)? = null,
    ) {
        // With no builder lambda the constraints stay at their defaults, so the work has no run
        // conditions.
        val constraints = Constraints.Builder().apply {
            constraintsBuilder?.invoke(this)
        }.build()

        val tag = workerClass.name

        AppUtils.putTransient(
            StringDecrypt.decrypt2(byteArrayOf(), 75),
            StringDecoder.decodeBytes(byteArrayOf(), 56) + tag + StringDecrypt.decrypt2(byteArrayOf(), 205) + delay
        )

        val data = Data.Builder()
            .putString(StringDecrypt.decrypt2(byteArrayOf(), 166), tag)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .build()

        // Under the default REPLACE policy, enqueuing a class that is already pending cancels the
        // earlier request, so only the latest delay applies.
        WorkManager.getInstance(AppUtils.getApplication()).enqueueUniqueWork(
            tag, policy, workRequest
        )
    }

    fun loadRecord(c: Class<out ThrottledWorker>): RunMarker? {
        return try {
            val raw = PreferenceStore.getString(c.name, "")
            // Any exception is swallowed and reported as null, so callers cannot tell unreadable
            // data from a missing record.
            DatabaseProvider.gson.fromJson(raw, RunMarker::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun saveRecord(c: Class<out ThrottledWorker>, success: Boolean) {
        PreferenceStore.saveString(
            c.name,
            DatabaseProvider.gson.toJson(
                RunMarker(
                    lastTimestamp = System.currentTimeMillis(),
                    success = success
                )
            )
        )
    }

    /**
     * Same lookup as loadRecord but keyed by a raw tag, such as the class name passed to the work
     * as input data.
     */
    fun parseRecord(tag: String): RunMarker? {
        return try {
            val raw = PreferenceStore.getString(tag, "")
            DatabaseProvider.gson.fromJson(raw, RunMarker::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun cancelWork(c: Class<out ThrottledWorker>) {
        val tag = c.name
        AppUtils.putTransient(
            StringDecoder.decodeBytes(byteArrayOf(), 231),
            StringDecoder.decodeBytes(byteArrayOf(), 25) + tag
        )
        WorkManager.getInstance(AppUtils.getApplication()).cancelUniqueWork(tag)
    }
}
