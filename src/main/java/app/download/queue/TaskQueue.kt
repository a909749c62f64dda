/*
 * Runs jobs in FIFO order on the caller's thread: enqueueing into an empty, idle queue drains it,
 * while other calls only store the job.
 */
package app.download.queue

import app.text.decrypt.StringDecrypt
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class TaskQueue {
    private var pending: Queue<Job2>? = LinkedBlockingDeque<Job2>()
    private var idle = true

    companion object Factory {
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 241)

        fun create() = TaskQueue()
    }

    private fun drain() {
        idle = false
        while (true) {
            val job = pending?.poll() ?: break
            job.run()
        }
        idle = true
    }

    fun enqueue(job: Job2) {
        // A job enqueued from inside a running job is stored and later picked up by the outer
        // loop, not run recursively.
        if (pending?.isEmpty() == true && idle) {
            pending?.offer(job)
            drain()
        } else {
            pending?.offer(job);
        }
    }

    fun clear() {
        pending?.clear()
    }
}
