package ads.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AdLoadController {
    private var observer: LifecycleObserver? = null
    private var isLoading = false

    fun loadAd(lifecycle: Lifecycle, adUnitId: String, adFormat: String, view: HostActivityProvider?, timeoutSeconds: Int, cb: AdCallback){
        val internalCb = object : AdCallback {
            override fun onAdLoaded() {
                super.onAdLoaded()
                cb.onAdLoaded()
            }

            override fun onAdError(code: Int, message: String) {
                super.onAdError(code, message)
                isLoading = false
                cb.onAdError(code, message)
            }

            override fun onRewarded(reward: RewardItem) {
                super.onRewarded(reward)
                isLoading = true
                cb.onRewarded(reward)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                isLoading = false
                cb.onAdClosed()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                cb.onAdClicked()
            }
        }
        observeLifecycle(lifecycle) {
            AdManager.showAd(adUnitId, adFormat, view, timeoutSeconds, internalCb)
        }
    }

    fun observeLifecycle(lifecycle: Lifecycle, loadAd : ()-> Unit){
        unregisterObserver(lifecycle)
        observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if(isLoading) return
                loadAd()
            }
        }
        observer?.let { lifecycle.addObserver(it) }
    }

    fun unregisterObserver(lifecycle: Lifecycle){
        observer?.let { lifecycle.removeObserver(it) }
    }
}
