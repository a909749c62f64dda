/*
 * Runs a task queue after a delay, keyed by a string. schedule wraps the key and queue in a
 * PendingRemoval and posts it to a Handler on AppBootstrap's looper. When the runnable fires, it
 * builds a new session state and starts an EnabledItemStep with the queue. cancel removes a posted
 * runnable for the key; if none is recorded, it remembers the key so the next schedule for it is
 * skipped. Both methods lock on pendingTasks, which guards the map and the cancelled-key cache
 * together.
 */
package app.cache.delay

import android.os.Handler
import androidx.collection.LruCache
import androidx.collection.SparseArrayCompat
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.analytics.store.IdentityHolder
import app.runtime.AppBootstrap
import app.sync.task.EnabledItemStep
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * 请求调度器。
 */
class RequestScheduler {

    /**
     * The Handler uses the looper of AppBootstrap.handler, so every PendingRemoval runs on that
     * looper's thread.
     */
    private val handler = Handler(AppBootstrap.handler.looper)
    /**
     * Maps key.hashCode() to the PendingRemoval last scheduled for it, so two keys with equal hash
     * codes share one slot and the later put replaces the earlier.
     */
    private val pendingTasks = SparseArrayCompat<PendingRemoval>(32)

    /** 在 schedule 之前就被取消的键 */
    private val cancelledKeys = LruCache<String, Any>(32)

    class PendingRemoval(
        private val key: String,
        private val childRemainder: TaskQueue
    ) : Runnable {
        // Each run creates its own session state, logs it, and hands it with the stored queue to
        // EnabledItemStep.
        override fun run() {
            val session = AppBootstrap.createSessionState()
            IdentityHolder.Logger2.subTag(StringDecoder.decodeBytes(byteArrayOf(), 127)).i(session.toString(), StringDecoder.decodeBytes(byteArrayOf(), 14))
            EnabledItemStep(session, childRemainder).start()
        }
    }

    fun schedule(key: String, request: TaskQueue, delay: Long) {
        val scheduleLog = IdentityHolder.Logger2.subTag(
            StringDecrypt.decrypt2(byteArrayOf(), 248)
        )
        scheduleLog.i(
            StringDecrypt.decrypt2(byteArrayOf(), 150),
            StringDecrypt.decrypt2(byteArrayOf(), 137) + key + StringDecoder.decodeBytes(byteArrayOf(), 116) + delay + "]"
        )
        synchronized(pendingTasks) {
            // A cancel that came before this schedule is consumed here. The marker is removed, so
            // only this one schedule is dropped, and nothing is posted.
            if (cancelledKeys.get(key) != null) {
                cancelledKeys.remove(key)
                IdentityHolder.Logger2.subTag(
                    StringDecrypt.decrypt2(byteArrayOf(), 20)
                ).i(StringDecoder.decodeBytes(byteArrayOf(), 141), StringDecoder.decodeBytes(byteArrayOf(), 249) + key + StringDecoder.decodeBytes(byteArrayOf(), 1))
                return
            }
            val pending = PendingRemoval(key, request)
            pendingTasks.put(key.hashCode(), pending)
            // One second is added to the delay, so delay 500 fires about 1500 ms later.
            handler.postDelayed(pending, delay + 1000L)
        }
    }

    fun cancel(key: String) {
        IdentityHolder.Logger2.subTag(StringDecoder.decodeBytes(byteArrayOf(), 247)).i(StringDecrypt.decrypt2(byteArrayOf(), 31), StringDecoder.decodeBytes(byteArrayOf(), 83) + key + "]")
        synchronized(pendingTasks) {
            val pending = pendingTasks.get(key.hashCode())
            if (pending != null) {
                // removeCallbacks only drops the runnable if it has not run yet. The early return
                // means no cancel marker is stored.
                handler.removeCallbacks(pending)
                return
            }
            // No runnable is recorded, so the key is remembered with this scheduler as a non-null
            // marker. The LruCache keeps at most 32 such keys and evicts the oldest first.
            cancelledKeys.put(key, this)
        }
    }
}
