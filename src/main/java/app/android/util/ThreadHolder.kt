/*
 * Creates one started HandlerThread on the first getThread call and returns that same instance on
 * every later call.
 */
package app.android.util

import android.os.HandlerThread
import com.support.text.StringDecoder

object ThreadHolder {
    private val threadLazy = lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 69)).apply {
            start()
        }
    }

    fun getThread(): HandlerThread {
        return threadLazy.value
    }
}
