package app.sdk.core.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object CoroutineContexts {
    /** Where background work of the ad runtime runs. */
    @JvmStatic
    fun worker(): CoroutineContext = Dispatchers.Default
}
