package app.ui.grid

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.battery.monitor.FragmentFilter
import app.telvezo.EventTracker
import app.lottie.overlay.LottieOverlay
import app.download.model.ResultCallback2
import app.model2.AppItem
import app.text.decrypt.StringDecrypt
import app.ui.binding2.FragmentGridBinding
import app.ui.list.adapter.ImageListAdapter
import app.ui.prompt.fragment.AdLoadViewModel
import app.ui.splash.adapter.ItemAdapter
import com.b.x.StringDecoder

/**
 * Fragment that fills its texts from the shared session, places an animated overlay over the
 * AdHost button, shows up to four app items in a grid and reports the outcome once through a
 * callback.
 */
class AdTemplateView : BaseBindingFragment<FragmentGridBinding>() {
    /**
     * Set only by newInstance; notifyResult invokes it with this fragment, the success flag and
     * false, then clears it, so any later report does nothing.
     */
    private var index: ResultCallback2<Fragment, Boolean, Boolean>? = null
    /**
     * Scoped to the activity, so the session, config and params are shared with other users of
     * AdLoadViewModel in that activity.
     */
    private val adLoadModel by lazy { ViewModelProvider(requireActivity())[AdLoadViewModel::class.java] }
    private val adapter by lazy { ItemAdapter().also { it.register(AppItem::class, ImageListAdapter()) } }
    private val lottieOverlay by lazy { LottieOverlay(R.raw.qfx, clickable = true, context = this) }
    /**
     * View returned by showAt, kept so onDestroyView can pass it to removeFromParent; it stays
     * null if the overlay was never shown.
     */
    private var flushRetries: View?=null
    companion object{
        @JvmField
        val TAG = StringDecoder.decodeBytes(byteArrayOf(), 236)

        fun newInstance(callback: ResultCallback2<Fragment, Boolean, Boolean>): AdTemplateView {
            return AdTemplateView().apply { this.index = callback }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGridBinding {
        return FragmentGridBinding.inflate(inflater, container, false)
    }

    /**
     * bindContent runs before setupViews on every resume, so the click listener and layout manager
     * are set again each time.
     */
    override fun onRunOnResume() {
        super.onRunOnResume()
        bindContent()
        setupViews()
    }

    private fun bindContent() {
        val il = adLoadModel.session
        when {
            // A session that is not a FragmentFilter is reported as a failure at once and nothing
            // is bound, though setupViews still runs afterwards.
            il !is FragmentFilter ->  notifyResult(false)


            else -> {
                binding.batchSize.text = il.item.title
                binding.EventReporter.text = il.item.subtitle
                binding.AdHost.text = il.item.buttonText
                val btnLoc = binding.AdHost
                // Show the overlay once the button has been laid out
                if (ViewCompat.isLaidOut(btnLoc) && !btnLoc.isLayoutRequested) {
                    if (isVisible)    flushRetries = lottieOverlay.showAt(binding.adContainer, binding.AdHost, lottieSizeDp = 130f)
                } else {
                    btnLoc.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?, l: Int, t: Int, r: Int, b: Int,
                            oldL: Int, oldT: Int, oldR: Int, oldB: Int
                        ) {
                            // Removed first so the listener fires once; without it, showAt would
                            // run again on every later layout of the button.
                            btnLoc.removeOnLayoutChangeListener(this)
                            // isVisible is checked again because the fragment may have been hidden
                            // before layout finished.
                            if (isVisible) flushRetries = lottieOverlay.showAt(binding.adContainer, binding.AdHost, lottieSizeDp = 130f)
                        }
                    })
                }
                il.appItems?.let {
                    submitItems(it)
                }
            }
        }
    }

    private fun setupViews() {
        EventTracker.trackEventFields(StringDecrypt.decrypt2(byteArrayOf(), 1),adLoadModel.config.placementId, StringDecrypt.decrypt2(byteArrayOf(), 249),StringDecoder.decodeBytes(
            byteArrayOf(), 199))
        // Four columns, matching the four-item cap in submitItems.
        binding.retryBackoff.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.AdHost.setOnClickListener {
            EventTracker.trackEventFields(StringDecoder.decodeBytes(
                byteArrayOf(), 3),
                adLoadModel.config.placementId,StringDecrypt.decrypt2(byteArrayOf(), 1),StringDecoder.decodeBytes(
                    byteArrayOf(), 146))
            adLoadModel.params.toMutableMap()[StringDecoder.decodeBytes(
                byteArrayOf(), 75)] =  StringDecrypt.decrypt2(byteArrayOf(), 12)
            // A tap reports success; after a failure has already been reported, the callback is
            // null and this does nothing.
            notifyResult(true)
        }
    }
    private fun submitItems(list: List<AppItem>){
        // The adapter is attached only once, so later resumes reuse it.
        if (binding.retryBackoff.adapter == null) binding.retryBackoff.adapter = adapter
        // Keeps at most four items: 6 items show the first 4, 3 items show all 3.
        val placementEntity = if (list.size >= 4) list.subList(0, 4) else list
        adapter.setItems(placementEntity)
        // The whole grid is redrawn, as no finer change is signalled.
        adapter.notifyDataSetChanged()
    }

    fun notifyResult(success: Boolean) {
        this.index?.invoke(this, success, false)
        this.index = null // 立即清除引用
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay view is detached when the fragment's view goes away, and the kept reference
        // is passed even when it is null.
        lottieOverlay.removeFromParent(flushRetries)
    }


}
