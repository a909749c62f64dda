/*
 * Runs ResumableTask classes as WorkManager one-time work, one unique work name per class name.
 * enqueue builds constraints, puts the class name into the input data and replaces any pending
 * work of that name; schedule is enqueue with no constraints, and cancel drops the work by the
 * same name. doWork reads a class name from the input data, creates the task by reflection, runs
 * execute, passes the outcome to onResult and maps it to success or failure. Afterwards, whatever
 * the outcome, a task whose observeLoginState is true is scheduled again.
 */
package app.work.task

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.download.model.ResultCallback
import app.file.crypto.AppContext
import app.file.crypto.TaskLogger
import app.logging.target.standard.DefaultLogger
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import java.util.concurrent.TimeUnit

class TaskWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    companion object TaskScheduler {
        @JvmField
        val LOG_TAG: String = StringDecrypt.decrypt(byteArrayOf(),155)
        private val WORKER_TAG: String = StringDecoder.decodeBytes(byteArrayOf(),233)

        /**
         * 在指定延迟后启动一个任务，可以通过Builder配置更多属性。
         * */
        fun <T : ResumableTask> enqueue(
            clazz: Class<T>,
            delay: Long = 0,
            block: ResultCallback<Constraints.Builder>
        ) {
            // The caller's block fills in the builder before build, so only what it sets becomes a
            // constraint.
            val constraintsBuilder = Constraints.Builder()
            block.accept(constraintsBuilder)
            val constraints = constraintsBuilder.build()
            val name = clazz.name
            DefaultLogger.log(
                StringDecrypt.decrypt(byteArrayOf(),202),
                StringDecoder.decodeBytes(byteArrayOf(),186) + name + StringDecrypt.decrypt(byteArrayOf(),150) + delay
            )
            val data = Data.Builder()
                .putString(StringDecrypt.decrypt(byteArrayOf(),157), name)
                .build()
            val request = OneTimeWorkRequest.Builder(TaskWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.SECONDS)
                .setInputData(data)
                .build()
            // With REPLACE, enqueuing a class that already has work under its name cancels that
            // work, so each class has at most one request under its name.
            WorkManager.getInstance(AppContext.getApplication())
                .enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * 取消指定类型的后台任务。
         * */
        fun <T : ResumableTask> cancel(clazz: Class<T>) {
            // This must match the name used in enqueue, since unique work is looked up by that
            // name.
            val name = clazz.name
            DefaultLogger.log(
                StringDecrypt.decrypt(byteArrayOf(),39),
                StringDecrypt.decrypt(byteArrayOf(),35) + name
            )
            WorkManager.getInstance(AppContext.getApplication())
                .cancelUniqueWork(name)
        }

        /**
         * 在指定延迟后启动一个任务，不附加任何约束。
         * */
        fun <T : ResumableTask> schedule(
            clazz: Class<T>,
            delay: Long = 0
        ) {
            // The empty block leaves the builder at its defaults, so the request has no
            // constraints.
            enqueue(clazz, delay) {
            }
        }
    }

    override suspend fun doWork(): Result {
        // Both are declared outside the try so the finally block and the last return can still see
        // them.
        var task: ResumableTask? = null
        var result: Result? = null
        try {
            val clsName = inputData.getString(StringDecoder.decodeBytes(byteArrayOf(),70))
            if (clsName.isNullOrEmpty()) {
                DefaultLogger.log(
                    StringDecrypt.decrypt(byteArrayOf(),194),
                    StringDecoder.decodeBytes(byteArrayOf(),156)
                )
                return@doWork result ?: Result.failure()
            }
            // A missing class throws here and is caught below; task stays null, so nothing is
            // scheduled again.
            val c = Class.forName(clsName)
            if (!ResumableTask::class.java.isAssignableFrom(c)) {
                TaskLogger.log(
                    StringDecoder.decodeBytes(byteArrayOf(),202),
                    StringDecrypt.decrypt(byteArrayOf(),93) + c + StringDecrypt.decrypt(byteArrayOf(),92)
                )
                return@doWork result ?: Result.failure()
            }
            // newInstance needs an accessible no-argument constructor; if it throws, the catch
            // handles it.
            task = c.newInstance() as? ResumableTask
            if (task == null) {
                DefaultLogger.log(
                    StringDecrypt.decrypt(byteArrayOf(),102),
                    StringDecrypt.decrypt(byteArrayOf(),92)
                )
                return@doWork result ?: Result.failure()
            }
            val taskResult = task.execute()
            TaskLogger.log(
                StringDecrypt.decrypt(byteArrayOf(),141),
                StringDecoder.decodeBytes(byteArrayOf(),234) + taskResult
            )
            task.onResult(taskResult)
            result = if (taskResult) Result.success() else Result.failure()
        } catch (e: Throwable) {
            // The exception is swallowed: result stays null and the worker reports failure, but a
            // task that was already created is still scheduled again.
            e.printStackTrace()
        } finally {
            if (task != null && task.observeLoginState()) {
                // For AbstractTask subclasses the slot is 1, so if getDelay(1) returns 5000, the
                // next run starts after 5001 ms.
                val slot = task.acquireSlot(true)
                schedule(task::class.java, task.getDelay(slot) + 1)
            }
        }
        // Null here means execute never finished normally, which is reported as failure.
        return result ?: Result.failure()
    }
}
