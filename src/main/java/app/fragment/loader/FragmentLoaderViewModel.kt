/*
 * Loads a Fragment for a key for a FragmentActivity and reports the outcome to an AdUnit callback
 * as an AdFragment success or error. loadFragment serves one particular key synchronously from
 * FragmentHost, and fetches any other key in a coroutine that looks it up in TabManager and waits
 * for the first fragment its observable emits. Failures on both paths arrive at the callback as
 * error values instead of thrown exceptions.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope

import com.strings.runtime.StringDecoder

import app.download.model.AdFragment
import app.download.model.AdUnit
import app.text.strings.codec.bytes.TextDecoder
import app.ui.FragmentHost
import app.ui.tabs2.TabManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    fun loadFragment(activity: FragmentActivity, key: String, callback: AdUnit<AdFragment<Fragment>>) {

        // One special key is served synchronously from the host; all others are loaded asynchronously
        if (key == StringDecoder.decodeBytes(byteArrayOf(), 184)) {
            deliverFragment(activity, key, callback)
        } else {
            // The coroutine is cancelled with the activity's lifecycle, and then the callback is
            // never invoked.
            activity.lifecycleScope.launch {
                callback.accept(fetchFragment(activity, key))
            }
        }
    }

      private fun deliverFragment(activity: FragmentActivity, key: String, callback: AdUnit<AdFragment<Fragment>>) {
        val fragment = FragmentHost.host().createFragment(0, TextDecoder.decodeBytes(byteArrayOf(), 240))
        // A null from createFragment becomes an error, so the callback still receives a result.
        callback.accept(
            if (fragment != null) AdFragment.success(fragment)
            else AdFragment.error(message = StringDecoder.decodeBytes(byteArrayOf(), 11))
        )
    }

    private suspend fun fetchFragment(activity: FragmentActivity, key: String): AdFragment<Fragment> {

        val result: AdFragment<Fragment>? = run {
            // An unknown key leaves the run block early with an error, so no observable is
            // created.
            val item = TabManager.findItem(key)
                ?: return@run AdFragment.error(message = TextDecoder.decodeBytes(byteArrayOf(), 56))

            val observable = TabManager.createFragmentObservable(activity, item)

            try {
                // This suspends until the first emission; an observable that completes without an
                // item yields null, which the next line maps to an error.
                val frg: Fragment? = observable.awaitFirstOrNull()
                if (frg != null) AdFragment.success(frg)
                else AdFragment.error(message = StringDecoder.decodeBytes(byteArrayOf(), 105))
            } catch (err: Throwable) {
                // Errors from creating or awaiting the fragment are logged and turned into an
                // error result instead of propagating.
                err.printStackTrace()
                AdFragment.error(message = TextDecoder.decodeBytes(byteArrayOf(), 68))
            }
        }

        return result ?: AdFragment.error(message = StringDecoder.decodeBytes(byteArrayOf(), 26))
    }

    companion object {
        /**
         * Java callers can read tag directly as a static field, without a getter.
         */
        @JvmField
        val tag: String = StringDecoder.decodeBytes(byteArrayOf(), 73)
    }
}
