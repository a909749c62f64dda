package app.ads.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The analytics pipeline's own thread: its looper, a dispatcher on it and a scope that runs there. */
class ThreadHub {
    private val thread = HandlerThread(ThreadHub::class.java.simpleName).apply { start() }

    val looper: Looper get() = thread.looper

    private val dispatcher: HandlerDispatcher = Handler(thread.looper).asCoroutineDispatcher()

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    fun mainDispatcher(): HandlerDispatcher = dispatcher
}
