/*
 * Shows a content screen backed by a view model scoped to the activity, so fragments of the same
 * activity share one AdLoadViewModel. On each resume it logs an impression with the config's step
 * name, fills the icon and two text slots from the session's current item, and requests two ads. A
 * tap on the background logs a click event and hands the fragment to the callback. Views looked up
 * by id are cached until the view is destroyed.
 */
package app.content.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.template.CompactTemplateView
import app.apps.scan.AppIcon
import app.banner.overlay.ActionBannerView
import app.base.BaseBindingFragment
import app.telvezo.EventTracker
import app.crypto.CipherKeys
import app.download.model.ProgressCallback
import app.pageload.state.LoadEvent
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.ui.binding2.ContentBinding
import app.ui.prompt.fragment.AdLoadViewModel
import com.b.x.StringDecoder

class ContentFragment: BaseBindingFragment<ContentBinding>() {
    
    /**
     * Set only by newInstance, and cleared after its first use, so later taps still log the event
     * but no longer reach the callback.
     */
    private var callback: ProgressCallback<Fragment, Boolean>? = null
    /**
     * Resolved on first access, which requires the fragment to be attached because requireActivity
     * throws otherwise.
     */
    private val viewModel: AdLoadViewModel by lazy { getViewModel() }
    
    private fun getViewModel(): AdLoadViewModel {
        return ViewModelProvider(requireActivity()).get(AdLoadViewModel::class.java)
    }
    
    private fun trackImpression() {
        EventTracker.trackEventFields(
            StringDecoder.decodeBytes(byteArrayOf(), 157),
            viewModel.config.stepName,
            StringDecrypt.decrypt2(byteArrayOf(), 251),
            StringDecoder.decodeBytes(byteArrayOf(), 189)
        )
    }
    
    private fun loadBannerAd() {
        // The ad requested with a null first argument goes into frame and reports to
        // handleAdClosed; the second goes into rootFrame and reports to handleResult.
        viewModel.showAd(null, requireActivity(), binding.frame, CompactTemplateView()) {
            handleAdClosed(it)
        }
        viewModel.showAd(StringDecrypt.decrypt2(byteArrayOf(), 173), requireActivity(), binding.rootFrame, ActionBannerView()) {
            handleResult(it)
        }
    }
    
    private fun invokeCallback() {
        // Calling before clearing means each callback set through newInstance is invoked at most
        // once.
        callback?.accept(this, true)
        callback = null
    }
    
    private fun bindContent() {
        binding.icon.setImageDrawable(AppIcon.loadIcon())
        val item = viewModel.session.item()
        binding.rightSlot.setText(item.title)
        binding.leftSlot.setText(item.progress)
        // The companion handler has no instance of its own, so this fragment is passed in
        // explicitly.
        binding.background.setOnClickListener { onButtonClick(this, it) }
        loadBannerAd()
    }
    
    companion object {
    
        private val TAG = CipherKeys.fragmentTag()
    
        fun getTag(): String {
            return TAG
        }
        
        fun newInstance(callback: ProgressCallback<Fragment, Boolean>): ContentFragment {
            return ContentFragment().apply { this.callback = callback }
        }
    
        private fun handleResult(event: TypedValue2) {
            when (event.kind) {
                LoadEvent.AD_SHOWED -> {
                }
    
                LoadEvent.AD_LOADED -> {
                }
            }
        }
    
        private fun handleAdClosed(event: TypedValue2) {
            when (event.kind) {
                LoadEvent.AD_SHOWED -> {
                }
    
                LoadEvent.AD_LOADED -> {
                }
            }
        }
    
        private fun onButtonClick(fragment: ContentFragment, it: View) {
            EventTracker.trackEventFields(
                StringDecrypt.decrypt2(byteArrayOf(), 110),
                fragment.viewModel.config.stepName,
                StringDecoder.decodeBytes(byteArrayOf(), 76),
                StringDecoder.decodeBytes(byteArrayOf(), 41)
            )
            fragment.invokeCallback()
        }
    }
    
    override fun createBinding(inflate: LayoutInflater, viewGroup: ViewGroup?): ContentBinding {
        return ContentBinding.inflateIntoDefault(inflate, viewGroup, false)
    }
    
    /**
     * Runs on every resume, so the impression is logged, the views rebound and both ads requested
     * again each time.
     */
    override fun onRunOnResume() {
        super.onRunOnResume()
        
        trackImpression()
        bindContent()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        clearViewCache()
    }
    
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    private val viewCache = mutableMapOf<Int, View>()
    
    // Looks the view up once and keeps it; a missing view is not cached
    override fun findViewCached(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            // The early return leaves findViewCached without storing anything, so a missing view
            // or a null root is retried on the next call.
            view?.findViewById(resId) ?: return null
        }
    }
}
