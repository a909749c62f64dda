/*
 * Shows a counter held in the activity's HeartDetailViewModel, rendering each count with a label
 * picked by its range. The reset button asks AdManager for an interstitial ad and then sets the
 * count to zero. Observation starts in onViewReady, and the click handling is wired in onLateInit.
 * Ad outcomes reach the fragment through ActionAdCallback, which runs its action when a reward is
 * granted.
 */
package app.bigfont.heart.detail

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import ads.lifecycle.ActivityHolder
import ads.lifecycle.AdCallback
import ads.lifecycle.AdManager
import ads.lifecycle.RewardItem
import app.bigfont.heart.binding.CounterBinding
import app.bigfont.heart.viewmodel.HeartDetailViewModel
import app.ui.base.BaseFragment
import app.bigfont.ui.viewutil.setThrottledClickListener
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class CounterFragment :
    BaseFragment<CounterBinding, HeartDetailViewModel>(R.layout.h2y) {

    override fun initViews() {}

    override fun createViewModel(): HeartDetailViewModel {
        // Scoping to requireActivity() gives every fragment of the same activity one shared
        // instance and count.
        return ViewModelProvider(requireActivity())[HeartDetailViewModel::class.java]
    }

    override fun onViewReady() {
        viewModel.count.observe(viewLifecycleOwner, ::updateCount)
    }

    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    override fun onLateInit() {
        binding.resetButton.setThrottledClickListener {
            showAd()
            // The reset runs right after the load request, without waiting for the callback.
            viewModel.reset(0)
        }
    }

    // Loads an ad; the action runs once the reward is granted.
    fun showAd(
        action: () -> Unit = NoOpAction,
    ) {
        val singAdManager = AdManager
        singAdManager.loadInterstitial(
            singAdManager.adUnitId,
            singAdManager.cacheKey,
            ActivityHolder(requireActivity()),
            fallbackProvider = null,
            callback = CounterFragment.ActionAdCallback(action)
        )
    }

    class ActionAdCallback(
        private val action: () -> Unit
    ) : AdCallback {
        override fun onRewarded(rewardItem: RewardItem) {
            super.onRewarded(rewardItem)
            action()
        }
    }

    fun updateCount(i: Int) {
        // The ranges cover every Int, so only negative counts reach the else branch; for example,
        // 75 picks the second branch.
        val label = when (i) {
            in 0..59 -> StringDecrypt.decode(byteArrayOf(), 98)
            in 60..99 -> StringDecoder.decode(byteArrayOf(), 29)
            in 100 .. Int.MAX_VALUE -> StringDecoder.decode(byteArrayOf(), 33)
            else -> StringDecrypt.decode(byteArrayOf(), 138)
        }
        binding.countText.text = "$i"
        binding.label.text = label
    }
}
