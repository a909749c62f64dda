/*
 * Process-wide holder that lazily creates one PrefsStore from a saved application context and
 * offers conditional boolean writes on it. setContext must run before the first call that touches
 * store, or appContext!! throws a NullPointerException.
 */
package app.prefs2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
object FlagStore {
    private var appContext: Context? = null

    private val storeLazy: Lazy<PrefsStore> = lazy {
        PrefsStore(appContext!!)
    }

    private val store get() = storeLazy.value

    fun prefsStore(): PrefsStore = store

    fun flagFor(name: String) = BooleanPref(name, store)

    fun putIfAbsent(key: String, compute: () -> Boolean) {
        if (!store.contains2(key)) store.putBoolean(key, compute())
    }

    /**
     * Overwrites only when the current value, with a missing key read as false, equals matcher;
     * otherwise compute is not called.
     */
    fun putIfMatches(key: String, matcher: Boolean, compute: () -> Boolean) {
        if (store.getBoolean(key, false) == matcher) {
            store.putBoolean(key, compute())
        }
    }

    fun putIfFalse(key: String, compute: () -> Boolean) {
        if (!store.getBoolean(key, false)) store.putBoolean(key, compute())
    }

    fun setContext(context: Context) {
        // The application context is kept, not the caller's shorter-lived one; calling this after
        // store is created does not change the store.
        appContext = if (context !is Application) context.applicationContext else context
    }
}
