/*
 * Shows a banner ad in the fragment and lets the proceed button open another page once a
 * permission is held. On click, it checks the permission first. If the permission is missing, it
 * waits for a result from ShortcutFragment on the child fragment manager. Only result 1 leads to a
 * runtime permission request, and only a grant reaches proceed(). The ad callback passes every
 * event to the AdCallback defaults and also runs the caller's onReward when a reward arrives.
 */
package app.bigfont.heart.detail

import android.annotation.SuppressLint
import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ads.lifecycle.AdCallback
import ads.lifecycle.AdManager
import ads.lifecycle.RewardItem
import ads.lifecycle.ViewGroupHost
import app.main.bigfont.databinding.HeartFragmentBinding
import app.ui.base.BaseFragment
import app.core.ui.viewutil.AdLoader as ViewUtils
import app.viewmodel.DefaultViewModel
import app.permission.rx.PermissionChecker
import app.text.decrypt.StringDecrypt
import com.didi.drouter.annotation.Router
import com.guard.strings.StringDecoder

@Router(path = "/bigFont/cp/heart_1")
class HeartFragment : BaseFragment<HeartFragmentBinding, DefaultViewModel>(
    R.layout.acd
) {

    /**
     * Passes layout id 1 to the ad loader and keeps the no-op onReward default, so rewards here
     * trigger nothing extra.
     */
    override fun initViews() {
        loadAd(binding.adContainer, 1)
    }

    /**
     * CheckResult is suppressed because the Disposables returned by the subscribe calls below are
     * not stored.
     */
    @SuppressLint("CheckResult")
    override fun onLateInit() {
        ViewUtils.setThrottledClickListener(binding.proceedButton) {
            // A fresh PermissionChecker is built on every click; when the permission is already
            // held, the ShortcutFragment step is skipped entirely.
            if (PermissionChecker(this).hasPermission(StringDecoder.decode(byteArrayOf(), 20))) {
                proceed()
            } else {
                ShortcutFragment().observeResult(childFragmentManager, "").subscribe {
                    // Any result other than 1 ends the flow without requesting anything or
                    // navigating.
                    if (it == 1) {
                        PermissionChecker(this)
                            .requestPermission(StringDecrypt.decrypt(byteArrayOf(), 106))
                            .subscribe { granted ->
                                if (granted) proceed()
                            }
                    }
                }
            }
        }
    }

    override fun createViewModel(): DefaultViewModel {
        // Scoping the provider to this fragment returns the same DefaultViewModel instance for it
        // across configuration changes.
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    private fun proceed() {
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when a late permission grant arrives.
        ViewUtils.openPage(requireActivity(), StringDecrypt.decrypt(byteArrayOf(), 153))
    }

    /**
     * layoutId defaults to 0 and onReward to a no-op, so callers need only supply the container.
     */
    fun loadAd(
        container: ViewGroup,
        layoutId: Int = 0,
        onReward: () -> Unit = {}
    ) {
        AdManager.loadBanner(
            lifecycle,
            AdManager.adUnitId,
            AdManager.trackingKey,
            ViewGroupHost(container),
            layoutId,
            object : AdCallback {
                override fun onAdLoaded() = super.onAdLoaded()

                override fun onAdClosed() = super.onAdClosed()

                override fun onAdError(errorCode: Int, message: String) {
                    super.onAdError(errorCode, message)
                }

                override fun onRewarded(reward: RewardItem) {
                    // The default reward handling runs before the caller's onReward.
                    super.onRewarded(reward)
                    onReward.invoke()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            })
    }
}
