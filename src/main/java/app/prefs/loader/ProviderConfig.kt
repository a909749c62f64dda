package app.prefs.loader

import java.util.concurrent.Callable

/** The application's settings for [PrefRequest]: where its key and its adapter class come from. */
interface ProviderConfig {
    fun isReady(): Boolean
    fun isOptional(): Boolean
    fun factory(): AdapterFactory?
    fun keyCallable(): Callable<String>
    fun classCallable(): Callable<Class<*>?>
}
