package app.sdk.core.ad.runtime

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The ad runtime: the scope its background work runs in, and its shared components. */
object AdRuntime {
    private val runtimeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun scope(): CoroutineScope = runtimeScope

    @JvmStatic
    fun components(): Components = Components

    object Components {
        fun serializer(): Serializer = Serializer
    }

    object Serializer {
        private val gson = Gson()

        fun gson(): Gson = gson
    }
}
