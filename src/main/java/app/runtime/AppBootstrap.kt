package app.runtime

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import app.telvezo.AppSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The ad runtime's process-wide pieces: its coroutine scope, its background handler, this start's id, the app's
 * identity for reports, and whether a tracked event has marked the user active.
 */
object AppBootstrap {
    /** The app's identity as the ad reports carry it. */
    class SessionInfo(val appId: String, val cha: String)

    @Volatile
    var application: Application? = null
        private set

    @Volatile
    var alive: Boolean = false
        private set

    private val startedAt = System.currentTimeMillis()

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val handler: Handler by lazy {
        val thread = HandlerThread(AppBootstrap::class.java.simpleName)
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    fun initialize(app: Application) {
        application = app
    }

    @JvmStatic
    fun startupId(): Long = startedAt

    @JvmStatic
    fun setAlive(value: Boolean) {
        alive = value
    }

    @JvmStatic
    fun getSession(): SessionInfo = SessionInfo(AppSdk.getAppId(), AppSdk.getChannel())
}
