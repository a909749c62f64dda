package app.ui.state2

import app.config3.TaskManager
import app.text.decrypt.StringDecrypt
import app.work.task.AbstractTask
import com.text.codec.StringDecoder

internal class ResultPublisher : AbstractTask() {
    override fun getTag(): String =
        StringDecoder.decodeBytes(byteArrayOf(), 227)

    override fun getDelay(attempt: Int): Long =
        TaskManager.instance.timeoutMillis

    override fun observeLoginState(): Boolean =
        TaskManager.instance.isVerbose && TaskManager.instance.tasks.isNotEmpty()

    override suspend fun execute(): Boolean {
        // Publishes the flag of the highest-priority item, if there is one
        TaskManager.instance.pollHighestPriority()?.let {
            TaskManager.instance.logs.postValue(it.itemRef.flag)
        }
        return true
    }

    companion object {
        val label = StringDecrypt.decrypt2(byteArrayOf(), 181)
    }
}
