/*
 * Collects app-wide helpers: event tracking and value-bundle access through ApplicationHolder's
 * listener, the Application, a shared main-thread coroutine scope, one lazily built Gson, a
 * self-removing LiveData observer and two key-value writers.
 */
package app.support2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.attribution.model.ValueBundle
import app.sdk.bootstrap.startup.ApplicationHolder
import com.b.x.StringDecoder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object AppUtils {
    private val mainScope = MainScope()

    fun sendEvent(event: String, params: Map<String, String>? = null) =
        ApplicationHolder.getListener().track(event, params)

    fun getMainScope(): CoroutineScope = mainScope

    fun getApplication(): Application = ApplicationHolder.getApplication()

    fun getDataStore(): ValueBundle = ApplicationHolder.getListener().valueBundle

    private val gsonLazy = lazy {
        Gson()
    }

    fun getGson(): Gson = gsonLazy.value

    fun <T> observeUntil(liveData: LiveData<T>, predicate: (T) -> Boolean) {
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // Removes itself on the first value the predicate accepts; if no value ever
                // matches, the observer stays attached for the life of the LiveData.
                if (predicate(value)) liveData.removeObserver(this)
            }
        }
        liveData.observeForever(observer)
    }

    fun putPersistent(key: String, value: String) {
        // Differs from putTransient only in the first argument to put and in the decoded prefix
        // joined before the key.
        ApplicationHolder.getListener().put(1, StringDecoder.decodeBytes(byteArrayOf(), 107) + key, value)
    }

    fun putTransient(key: String, value: String) {
        ApplicationHolder.getListener().put(0, StringDecoder.decodeBytes(byteArrayOf(), 140) + key, value)
    }
}
