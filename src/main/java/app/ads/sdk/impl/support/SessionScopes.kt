package app.ads.sdk.impl.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the ad sessions collect their events: the main thread, for as long as the app runs. */
object SessionScopes {
    private val collect = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmStatic
    fun collectScope(): CoroutineScope = collect
}
