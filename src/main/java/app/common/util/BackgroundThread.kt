/*
 * Lazily creates and starts one shared HandlerThread on first access, so callers can build
 * handlers on its looper.
 */
package app.common.util

import android.os.HandlerThread
import app.text.decrypt.StringDecrypt

object BackgroundThread {
    val thread : HandlerThread by lazy {
        HandlerThread(
            StringDecrypt.decrypt2(byteArrayOf(), 33)
        ).apply {
            start()
        }
    }

    fun getHandlerThread(): HandlerThread = thread
}
