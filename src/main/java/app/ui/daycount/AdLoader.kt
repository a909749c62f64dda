/*
 * Shows a day count to a selected date with a banner ad, a header with a back action, and a
 * date-picking flow. The view model's label LiveData drives the display: each emitted LabeledValue
 * is turned into a day count, a formatted time and a suffix text. The close button, clickEventView
 * and dateToggle are tied together through the view model's loading flag and the toggle's
 * visibility. The companion's helpers take the fragment as a parameter so that lambdas can reach
 * its binding and view model.
 */
package app.ui.daycount

import android.mhlife.bigver.R
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.cache.storage.DateUtils
import app.config3.PageLoader
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.model.state.LabeledValue
import app.pageload.state.LoadEvent
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.ui.binding4.BannerBinding
import app.ui.host2.AdUnit
import app.viewmodel3.AdTemplateView
import app.viewmodel3.ViewModelFactory
import com.text.codec.StringDecoder

class AdLoader : BaseBindingFragment<BannerBinding, AdTemplateView>() {

    override fun provideLayoutId(): Int {
        return R.layout.vkj
    }

    override fun createViewModel(): AdTemplateView {
        return ViewModelProvider(this, ViewModelFactory()).get(AdTemplateView::class.java)
    }

    override fun initViews() {
        EventReporter.flushEvents()
        binding.viewModel = viewModel
        viewModel.refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val currentBinding = binding
        // The binding is read once and captured, and the observer is tied to this fragment's
        // lifecycle, so every new label re-renders the same views.
        viewModel.getLabelsLiveData().observe(this) { selectedDate -> bindState(currentBinding, selectedDate) }
    }

    override fun loadData() {
        loadAd()
        binding.header.also {
            // Clicking the header's icon finishes the whole host activity, not just this fragment.
            it.setTitle(StringDecoder.decodeBytes(byteArrayOf(), 31), R.color.z0v)
            it.showLeftIcon()
            it.setHeaderBackground(R.color.lca)
            it.setClickActions { requireActivity().finish() }
        }
        setupListeners()
    }

    override fun initData() {}

    // ── Ad ────────────────────────────────────────────────────────────────────

    private fun loadAd() {
        // Load states are routed to applyLoadEvent, which only changes the ad container's
        // visibility.
        PageLoader.getInstance().loadWithDefaults(
            pageId = StringDecoder.decodeBytes(byteArrayOf(), 150),
            adUnit = AdUnit(binding.adContainer),
            owner = this,
            listener = { state -> applyLoadEvent(this, state) },
        )
    }

    private fun setCloseVisible(visible: Boolean) {
        binding.dateToggle.apply { visibility = if (visible) View.VISIBLE else View.GONE }
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(StringDecrypt.decrypt2(byteArrayOf(), 43)) as InputMethodManager
        // Flag 0 asks for no special hide behaviour; the window token of clickEventView identifies
        // the window to close the keyboard for.
        imm.hideSoftInputFromWindow(binding.clickEventView.windowToken, 0)
    }

    // ── Listeners ─────────────────────────────────────────────────────────────

    private fun setupListeners() {
        binding.apply {
            closeButton.setOnClickListener { onCloseClick(this@AdLoader, it) }
            // Trigger 0 ends loading; trigger 1 shows the date toggle and hides the keyboard
            clickEventView.setClickEvent { triggerType ->
                when (triggerType) {
                    0 -> containerId(this@AdLoader).setLoading(false)
                    1 -> {
                        videoStateListener(this@AdLoader, true)
                        videoCallback(this@AdLoader)
                    }
                }
            }
            dateToggle.setClickCallback { epochMs ->
                if (epochMs > -1L) {
                    EventReporter.trackEvent(StringDecrypt.decrypt2(byteArrayOf(), 236))
                    // Pairs the event name held by clickEventView with the chosen epoch
                    // milliseconds into one LabeledValue.
                    containerId(this@AdLoader).submit(LabeledValue(clickEventView.getDaysEventName(), epochMs))
                }
                // The toggle is hidden, loading ends, and the selection and toggle are reset, so
                // the next pick starts from a clean state.
                videoStateListener(this@AdLoader, false)
                containerId(this@AdLoader).setLoading(false)
                isDestroyed(this@AdLoader).clickEventView.clearSelection()
                isDestroyed(this@AdLoader).dateToggle.reset()
            }
        }
    }

    companion object {
        private val flushRetries = StringDecoder.decodeBytes(byteArrayOf(), 175)

        private fun containerId(adLoader: AdLoader) = adLoader.viewModel

        private fun isDestroyed(adLoader: AdLoader) = adLoader.binding

        private fun bindState(viewBinding: BannerBinding, selectedDate: LabeledValue) {
            val diff = DateUtils.daysUntil(selectedDate.timestamp)
            val daysStr = diff.toString()
            viewBinding.countText.apply {
                // The size depends on the digit count, with any minus sign included: 365 gives
                // "365" and size 133, while 1234 or -100 gives a four-character string and size
                // 80.
                textSize = if (daysStr.length > 3) 80.toFloat() else 133.toFloat()
                text = daysStr
            }
            viewBinding.secondaryText.text =
                DateUtils.formatTime(selectedDate.timestamp).toString()
            viewBinding.suffixText.text = selectedDate.name + StringDecoder.decodeBytes(byteArrayOf(), 252)
        }

        private fun applyLoadEvent(adLoader: AdLoader, state: TypedValue2) {
            when (state.kind) {
                // The container is visible only while loading. It is hidden once loading succeeds
                // or fails, and any other kind leaves it unchanged.
                LoadEvent.LOADING -> adLoader.binding.adContainer.visibility = View.VISIBLE
                LoadEvent.LOADED -> adLoader.binding.adContainer.visibility = View.GONE
                LoadEvent.FAILED -> adLoader.binding.adContainer.visibility = View.GONE
                else -> {}
            }
        }

        private fun videoStateListener(adLoader: AdLoader, visible: Boolean) =
            adLoader.setCloseVisible(visible)

        private fun videoCallback(adLoader: AdLoader) = adLoader.hideKeyboard()

        private fun onCloseClick(adLoader: AdLoader, v: View) {
            EventReporter.trackEvent(StringDecoder.decodeBytes(byteArrayOf(), 145))
            // Loading is switched back off by trigger 0 from clickEventView or by the date
            // toggle's callback.
            adLoader.viewModel.setLoading(true)
        }
    }
}
