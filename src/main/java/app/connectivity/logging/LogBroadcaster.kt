/*
 * Fans log messages out to registered Logger listeners on one background HandlerThread. Each log
 * call only posts a task to that thread's handler, so listeners run off the caller's thread, one
 * task at a time, in posting order. The thread is created and started on first use. Listeners sit
 * in a copy-on-write list, so adding or removing one during a dispatch does not disturb the loop
 * in progress. A listener that throws is reported to DebugLogSink, and the loop goes on to the
 * rest.
 */
package app.connectivity.logging

import android.os.Handler
import android.os.HandlerThread
import app.ads.log.DebugLogSink
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

object LogBroadcaster {
    private val workerThread: HandlerThread by lazy {
        HandlerThread(StringDecoder.decodeBytes(byteArrayOf(), 49)).also { thread ->
            thread.start()
        }
    }

    private val mainHandler: Handler by lazy {
        // Reading workerThread here starts the thread first, so its looper exists when the handler
        // is built.
        Handler(workerThread.looper)
    }

    private val listeners = CopyOnWriteArrayList<Logger>()

    /**
     * Registering the same listener twice returns false, and it still gets each message once.
     */
    fun addListener(listener: Logger): Boolean = listeners.addIfAbsent(listener)

    fun removeListener(listener: Logger): Boolean = listeners.remove(listener)

    fun logDebug(msg: String) {
        mainHandler.post { dispatchDebug(msg) }
    }

    fun logInfo(msg: String) {
        mainHandler.post { dispatchInfo(msg) }
    }

    fun logError(msg: String, fatal: Boolean, throwable: Throwable?) {
        mainHandler.post {
            dispatchError(msg, fatal, throwable)
        }
    }

    private fun dispatchDebug(msg: String) {
        for (listener in listeners) {
            // Catching per listener keeps one failing listener from stopping delivery to later
            // ones or ending the worker thread.
            try {
                listener.debug(msg)
            } catch (e: Exception) {
                DebugLogSink.instance.error(
                    StringDecrypt.decrypt(byteArrayOf(), 33),
                    StringDecoder.decodeBytes(byteArrayOf(), 178),
                    e
                )
            }
        }
    }

    private fun dispatchInfo(msg: String) {
        for (listener in listeners) {
            try {
                listener.info(msg)
            } catch (e: Exception) {
                DebugLogSink.instance.error(
                    StringDecrypt.decrypt(byteArrayOf(), 4),
                    StringDecrypt.decrypt(byteArrayOf(), 115),
                    e
                )
            }
        }
    }

    private fun dispatchError(msg: String, fatal: Boolean, throwable: Throwable?) {
        for (listener in listeners) {
            try {
                listener.error(msg, fatal, throwable)
            } catch (e: Exception) {
                DebugLogSink.instance.error(
                    StringDecoder.decodeBytes(byteArrayOf(), 35),
                    StringDecoder.decodeBytes(byteArrayOf(), 45),
                    e
                )
            }
        }
    }
}
