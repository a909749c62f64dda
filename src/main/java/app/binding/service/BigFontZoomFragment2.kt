/*
 * Shows a banner ad and a button that opens ZoomModeFragment and listens for its result. A result
 * of 1 starts a permission request through the view model. When the permission is granted, true is
 * posted to writePermissionLiveData. Otherwise a toast is shown and an intent for this app's
 * package is started.
 */
package app.binding.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.mhlife.bigver.R
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.binding.layout.ButtonFrameBinding
import app.support.ResourceHelper
import app.ui.base.BaseFragment
import app.core.ui.viewutil.AdLoader as ViewUtils
import ads.lifecycle.AdCallback
import ads.lifecycle.AdManager
import ads.lifecycle.ViewGroupHost
import com.b.x.StringDecoder
import com.didi.drouter.annotation.Router
import screen.brightness.permission.BrightnessPermissionViewModel

@Router(path = "/big_font_zoom_per/home/path")
class BigFontZoomFragment2 : BaseFragment<ButtonFrameBinding, BrightnessPermissionViewModel>(R.layout.g2d) {
    override fun createViewModel(): BrightnessPermissionViewModel {
        return ViewModelProvider(this)[BrightnessPermissionViewModel::class.java]
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        loadBannerAd()
        // Wraps the click in ViewUtils.setThrottledClickListener; the clicked view is kept so its
        // context can later start the settings intent.
        ViewUtils.setThrottledClickListener(binding.button) { view ->
            ZoomModeFragment()
                .observeResult(childFragmentManager, "")
                .subscribe { result: Int? ->
                    if (result == 1) {
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the dialog result arrives.
                        viewModel.requestPermission(
                            this@BigFontZoomFragment2.requireContext()
                        ) { granted ->
                            handlePermissionResult(granted, view.context)
                        }
                    }
                }
        }
    }

    private fun handlePermissionResult(granted: Boolean, context: Context) {
        if (granted) {
            viewModel.writePermissionLiveData.postValue(true)
        } else {
            openAppSettings(context)
        }
    }

    private fun openAppSettings(context: Context) {
        ViewUtils.showToast(ResourceHelper.instance.getString2(R.string.cvj))
        val intent = Intent().apply {
            action = StringDecoder.decodeBytes(byteArrayOf(), 216)
            // Uri.fromParts takes the scheme, then this app's package name as the scheme-specific
            // part, with no fragment.
            data = Uri.fromParts(StringDecoder.decodeBytes(byteArrayOf(), 24), context.packageName, null)
        }
        context.startActivity(intent)
    }

    private fun loadBannerAd() {
        val adManager = AdManager.instance
        adManager.loadBanner(
            lifecycle,
            adManager.adUnitId,
            adManager.sessionKey,
            ViewGroupHost(binding.frame),
            0,
            BigFontZoomAdCallback()
        )
    }

    class BigFontZoomAdCallback : AdCallback {

    }
}
