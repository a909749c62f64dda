/*
 * Turns the audit status held by AuditStateManager into a ConsentStatus for PlaybackController
 * callers. getPlaybackState re-runs loadStateLiveData on each audit change, which reads
 * getCurrentItem, while isPlaying reports login state from RouteConditions.
 */
package app.font.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ads.session.manager.RouteConditions
import app.audit.flow.AuditStateManager
import app.consent.state.ConsentStatus
import app.consent.state.PlaybackController
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [PlaybackController::class])
class FontStateProvider : PlaybackController {

    /**
     * switchMap swaps in a new single-value LiveData for every audit emission, so observers get
     * one ConsentStatus per change.
     */
    override fun getPlaybackState(): LiveData<ConsentStatus?> {
        return AuditStateManager.getAuditStatus().switchMap { audit ->
            loadStateLiveData(this, audit)
        }
    }

    override fun getCurrentItem(): ConsentStatus? {
        return AuditStateManager.getAuditStatus().value?.let {
            ConsentStatus().apply {
                // Audit true gives status 1; false gives 0; a null audit value makes
                // getCurrentItem return null.
                status = if (it == true) 1 else 0
            }
        }
    }

    override fun isPlaying(): Boolean {
        return RouteConditions.isLoggedIn()
    }

    companion object {
        /**
         * 把当前状态包装成 LiveData
         */
        @JvmStatic
        fun loadStateLiveData(
            provider: FontStateProvider,
            audit: Boolean?
        ): LiveData<ConsentStatus?> {
            val liveData: MutableLiveData<ConsentStatus?> = MutableLiveData()
            // Requires the audit LiveData to hold a value, or the !! throws NullPointerException.
            val currentItem = provider.getCurrentItem()!!
            liveData.value = currentItem
            return liveData
        }
    }
}
