/*
 * Hosts a banner ad and a child container whose content depends on a write-permission flag from
 * this fragment's own view model. initViews starts the banner, posts the container id to the view
 * model and observes writePermissionLiveData. Each value observed goes to switchFragment, which
 * builds one of two ad-factory fragments and places it in R.id.wz8. onResume asks the view model
 * to refresh the permission state each time the fragment returns to the foreground.
 */
package app.binding.service

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import ads.fragment.AdFragmentFactory
import ads.lifecycle.AdCallback
import ads.lifecycle.AdManager
import ads.lifecycle.ViewGroupHost
import app.binding.layout.frame.AbstractFrameBinding
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.ui.util2.FragmentSwitcher
import com.b.x.StringDecoder
import com.didi.drouter.annotation.Router
import screen.brightness.permission.BrightnessPermissionViewModel

@Router(path = "/big_font_content_01/home/path")
class BigFontContentFragment : BaseFragment<AbstractFrameBinding, BrightnessPermissionViewModel>(R.layout.il5) {
    /**
     * Last permission value whose fragment was shown; null until the first successful switch.
     */
    private var fragmentShown: Boolean? = null
    override fun createViewModel(): BrightnessPermissionViewModel {
        return ViewModelProvider(this)[BrightnessPermissionViewModel::class.java]
    }

    override fun initViews() {
        loadBannerAd()
        // postValue delivers the container id to observers later on the main thread, not
        // immediately.
        viewModel.brightnessLiveData.postValue(R.id.wz8)
        viewModel.writePermissionLiveData.observe(this) { granted ->
            switchFragment(granted)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPermissionState(binding.root.context)
    }

    private fun switchFragment(granted: Boolean?) {
        // Skips repeats: after true is shown, another true returns here, while false still
        // switches. A null value also returns here while nothing has been shown.
        if (fragmentShown == granted) return
        if (granted == null) return

        val context = binding.root.context
        val fragment = if (granted) {
            AdFragmentFactory.createFragment(context, StringDecrypt.decrypt2(byteArrayOf(), 4))
        } else {
            AdFragmentFactory.createFragment(context, StringDecoder.decodeBytes(byteArrayOf(), 48))
        }

        // The factory may return null; then nothing is shown and fragmentShown keeps its old
        // value, so the same value is tried again next time.
        fragment?.let {
            FragmentSwitcher.showFragment(childFragmentManager, it, R.id.wz8)
            // Remember the state so the same fragment is not shown again
            fragmentShown = granted
        }
    }

    private fun loadBannerAd() {
        val adManager = AdManager
        adManager.loadBanner(
            lifecycle,
            adManager.adUnitId,
            adManager.sessionKey,
            ViewGroupHost(binding.container),
            0,
            BigFontContentAdCallback()
        )
    }

    class BigFontContentAdCallback : AdCallback {

    }
}
