/*
 * Shows two pages loaded through PageLoader and passes their load events to callbacks from the
 * caller, closing the host activity on some events. newInstance puts the ids and callbacks in
 * fields, not in the arguments bundle, so a fragment that the system recreates from its class
 * starts with empty ids and no-op callbacks. Once the view exists, contentFrame's load routes to
 * onLayoutEvent and rootFrame's load routes to onImageEvent. Each handler forwards the event kind
 * before acting on it.
 */
package app.consent3

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.loader.options.LoadOptions
import app.ads.session.manager.setThrottledClick
import app.base.BaseBindingFragment
import app.config3.PageLoader
import app.download.model.ResultCallback
import app.keys.PrefKeys
import app.launch.DebugLog
import app.pageload.state.LoadEvent
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.ui.binding2.BannerBinding
import app.ui.host2.forViewGroup
import com.b.x.StringDecoder

class BannerFragment : BaseBindingFragment<BannerBinding>() {

    private var adUnitId = ""
    private var appVersion = ""

    /**
     * The no-op defaults let accept run even when newInstance was never used.
     */
    private var onLoad: ResultCallback<LoadEvent> = ResultCallback {}
    private var onImageLoad: ResultCallback<LoadEvent> = ResultCallback {}


    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Only batchSize, clickCount and position end the activity; for position, onLoad gets position
     * first and then finish runs.
     */
    private fun onLayoutEvent(event: TypedValue2) {
        DebugLog.rootUri.log("${StringDecoder.decode(byteArrayOf(), 181)}${PrefKeys.CipherKeys.namespace()}:$event")
        onLoad.accept(event.kind)
        when (event.kind) {
            LoadEvent.batchSize -> finishActivity()
            LoadEvent.clickCount -> finishActivity()
            LoadEvent.position -> finishActivity()
            else -> {}
        }
    }

    /**
     * The callback sees every kind, including retryBackoff, which also sets rootFrame's background
     * to colour kh0.
     */
    private fun onImageEvent(event: TypedValue2) {
        DebugLog.rootUri.log("${StringDecrypt.decrypt2(byteArrayOf(), 151)}$event")
        onImageLoad.accept(event.kind)
        when (event.kind) {
            LoadEvent.retryBackoff -> binding.rootFrame.setBackgroundResource(R.color.kh0)
            else -> {}
        }
    }

    private fun loadIntoLayout() {
        // Uses viewLifecycleOwner and binding, so it must run only between onViewCreated and
        // onDestroyView.
        PageLoader.instance.load(
            adUnitId = adUnitId,
            host = binding.contentFrame.forViewGroup(),
            lifecycleOwner = viewLifecycleOwner,
            options = LoadOptions(),
            callback = { onLayoutEvent(it) }
        )
    }

    private fun loadIntoImage() {
        // appVersion is passed as the unit id, and with no options argument the loader's own
        // default applies.
        PageLoader.instance.load(
            adUnitId = appVersion,
            host = binding.rootFrame.forViewGroup(),
            lifecycleOwner = viewLifecycleOwner,
            callback = { onImageEvent(it) }
        )
    }

    private fun loadAds() {
        loadIntoLayout()
        loadIntoImage()
    }

    private fun setupClick() {
        // Reports position, the same kind as the layout event, so callers see one kind for either
        // way of closing.
        binding.image.setThrottledClick {
            onLoad.accept(LoadEvent.position)
            finishActivity()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = BannerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAds()
        setupClick()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            adUnitId: String,
            appVersion: String,
            onLoad: ResultCallback<LoadEvent>,
            onImageLoad: ResultCallback<LoadEvent>,
        ) = BannerFragment().apply {
            arguments = Bundle()
            this.adUnitId = adUnitId
            this.appVersion = appVersion
            this.onLoad = onLoad
            this.onImageLoad = onImageLoad
        }
        @JvmField
        val cacheTtl = StringDecrypt.decrypt2(
            byteArrayOf(),
            2
        )
    }
}
