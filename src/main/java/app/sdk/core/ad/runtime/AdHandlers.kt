package app.sdk.core.ad.runtime

import android.os.Handler
import android.os.Looper

/** Handlers of the ad runtime. */
object AdHandlers {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun main(): Handler = mainHandler
}
