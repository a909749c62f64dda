package app.config.gson

import app.logging.facade.GsonProvider
import app.telvezo.AppSdk
import app.telvezo.TelveZo
import com.google.gson.Gson
import java.util.concurrent.Callable

/**
 * Settings of the HTTP client factory ([AdContext]): debug logging, the Deferred call adapter, the key that
 * decrypts answers and the Gson it parses with.
 */
class AppConfig private constructor() {
    val isDebug: Boolean get() = TelveZo.instance.isCacheAvailable()

    val isEnabled: Boolean = true

    /** The key of the encrypted `data` field of answers. */
    val name: String get() = AppSdk.INSTANCE.getAppKey()

    val gsonProvider: Callable<Gson> = Callable { GsonProvider.getGson() }

    companion object {
        @get:JvmName("sharedInstance")
        val instance: AppConfig by lazy { AppConfig() }

        @JvmStatic
        fun getInstance(): AppConfig = instance

        @JvmStatic
        fun getInstanceLazy(): AppConfig = instance
    }
}
