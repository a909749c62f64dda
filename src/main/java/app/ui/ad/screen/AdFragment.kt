/*
 * Shows an ad screen and reports each outcome to AdHost as an integer result. onActivityCreated
 * starts a five-second timer and subscribes to SdkConfig2's store live data. A result cancels the
 * timer and then either loads an ad into the binding's container or reports -3 and removes the
 * fragment. Ad events from PageLoader then map to -1, -2 or -3, and error and close events also
 * remove the fragment. showAd returns the results as an Observable.
 */
package app.ui.ad.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.lib.android.dialog.AdHost
import app.di.databinding.listed.Log2
import app.core.lib.android.ui.async.AdLoader
import app.base.BaseBindingFragment
import app.core.lib.android.ui.view.removeFromParent
import app.telvezo.EventTracker
import app.text.decrypt.StringDecrypt
import app.ui.ad.databinding.diskCacheLimit
import app.download.model.Slot
import app.config3.PageLoader
import app.config3.SdkConfig2
import app.settings.model.TypedValue2
import app.pageload.state.LoadEvent
import com.b.x.StringDecoder
import io.reactivex.rxjava3.core.Observable
import ktx.view.background.setBackground

class AdFragment : BaseBindingFragment<diskCacheLimit>() {
    private var skipTimer: AdLoader.BaseAdapter? = null
    /**
     * Caches view lookups by id. A stored null is looked up again on the next call, because
     * getOrPut treats null as missing.
     */
    private val viewCache33 = mutableMapOf<Int, View?>()

    override fun findViewCached(id: Int): View? {
        return viewCache33.getOrPut(id) {
            view?.findViewById(id)
        }
    }

    override fun clearViewCache() {
        viewCache33.clear()
    }
    /**
     * AdHost is built on the first use of viewModel, whether that is showAd, a result or the
     * timeout.
     */
    private val viewModelLazy = lazy { AdHost(this) }
    private val viewModel get() = viewModelLazy.value

    companion object {
        @JvmStatic
        fun newInstance(): AdFragment {
            val args = Bundle()
            val fragment = AdFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): diskCacheLimit {
        return diskCacheLimit.retryBackoff(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 23))
        // Reports result -3 unless a result arrives within five seconds
        skipTimer = AdLoader(fragmentScope).withTimeout(5000) { onTimeout() }
        observeEvents()
    }

    private fun observeEvents() {
        SdkConfig2.getInstance().storeLiveData.observe(viewLifecycleOwner) { result ->
            onAdResult(result)
        }
    }

    private fun onAdResult(result: Slot) {
        // Stops the pending timeout before the result is handled, whether it succeeded or not.
        skipTimer?.cancel()
        if (result.isSuccess) {
            loadAd()
        } else {
            viewModel.setResult(-3)
            dismiss()
        }
    }

    private fun loadAd() {
        val placementId = StringDecoder.decodeBytes(byteArrayOf(), 44)
        PageLoader
            .getInstance()
            .loadIntoView(placementId, binding.adContainer, viewLifecycleOwner) { event ->
                handleAdEvent(event)
            }
    }

    private fun handleAdEvent(event: TypedValue2) {
        Log2.Logger2.logInfo(StringDecrypt.decrypt2(byteArrayOf(), 232) + event.kind)
        when (event.kind) {
            LoadEvent.LOADED -> {
                // Once the ad has loaded, the container turns white and the close image is taken
                // out of its parent.
                setBackground(binding.adContainer, ColorDrawable(Color.WHITE))
                removeFromParent(binding.closeImage)
            }

            // Reports -1 but does not remove the fragment, unlike the error and close events.
            LoadEvent.FAILED -> viewModel.setResult(-1)

            LoadEvent.ERROR -> {
                Log2.Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 85))
                viewModel.setResult(-2)
                dismiss()
            }

            LoadEvent.CLOSED -> {
                viewModel.setResult(-3)
                dismiss()
            }

            else -> {}
        }
    }

    private fun onTimeout() {
        Log2.Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 80))
        viewModel.setResult(-3)
    }

    /**
     * Passes this fragment, the content container id and a decoded tag to AdHost, and returns
     * AdHost's Observable of results.
     */
    fun showAd(fm: FragmentManager): Observable<Int> {
        val tag =           StringDecoder.decodeBytes(byteArrayOf(), 185)
        return viewModel.showIn(fm, android.R.id.content, tag, this)
    }

    /**
     * parentFragmentManager throws when the fragment is not attached. That exception is swallowed
     * and nothing is removed. commitAllowingStateLoss lets the removal run even after the host has
     * saved its state.
     */
    private fun dismiss() {
        var fm: FragmentManager? = null
        try {
            fm = parentFragmentManager
        } catch (e: Exception) {
        }
        if (fm != null) {
            val transaction = fm.beginTransaction()
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Empties the cache so views from the destroyed view tree are not returned once the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
