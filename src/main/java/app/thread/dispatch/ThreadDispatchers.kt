package app.thread.dispatch

import android.os.Handler
import android.os.HandlerThread
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object ThreadDispatchers {

    // Background looper thread, started on first access
    private val handlerThreadLazy = lazy {
        HandlerThread(StringDecoder.decodeBytes(byteArrayOf(), 139), -1
        ).also { it.start() }
    }

    val handlerThread: HandlerThread by handlerThreadLazy

    // Coroutine dispatcher backed by a handler on the background looper
    private val dispatcherLazy = lazy {
        createHandler().asCoroutineDispatcher(StringDecrypt.decrypt2(byteArrayOf(), 202))
    }

    fun getCachedDispatcher(): HandlerDispatcher {
        return dispatcherLazy.value
    }

    val dispatcher2: HandlerDispatcher
        get() = getCachedDispatcher()

    fun createHandler(): Handler {
        return Handler(handlerThread.looper)
    }
}
