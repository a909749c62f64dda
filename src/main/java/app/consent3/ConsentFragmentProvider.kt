/*
 * Builds a centered, non-cancelable fragment with the same default margin on all four sides. Its
 * page id and path hash come from CipherKeys rather than from the row, which supplies only the
 * path index used for tracking. ItemAdapter's load events go to two companion handlers: onAction
 * sends events tagged with the row's tracking path, and onNavigate sends untagged raw events.
 */
package app.consent3

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ads.config.PathIndex
import app.base.AdRequestParams
import app.base.keys.CipherKeys
import app.telvezo.EventTracker
import app.databinding.fragment.FragmentBinding
import app.pageload.state.LoadEvent
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState

class ConsentFragmentProvider : FragmentBinding() {

    override fun createFragment(config: RowState): Fragment? {
        val pathHash = CipherKeys.pathHash()
        val pathIndex = config.pathIndex()
        val pageId = CipherKeys.pageId()

        return ItemAdapter.newInstance(pageId, pathHash,
            onAction = { state -> applyStateActions(pathIndex, state) },
            onNavigate = { state -> dispatchNavAction(state) }
        )
    }

    override fun bind(box: FragmentState) {
        box.setMargins(
            AdRequestParams.defaultMargin(),
            AdRequestParams.defaultMargin(),
            AdRequestParams.defaultMargin(),
            AdRequestParams.defaultMargin()
        )
        box.setCancelable(false)
        box.setGravity(Gravity.CENTER)
    }

    companion object {
        /**
         * Evaluated once, when the companion object is first initialized, and shared by every
         * instance.
         */
        val cacheKey = CipherKeys.cacheKey()

        /**
         * LOADED and FAILED each send one raw event. Every other state, including null and CLOSED,
         * sends nothing.
         */
        private fun dispatchNavAction(state: LoadEvent?) {
            when (state) {
                LoadEvent.LOADED -> {
                    EventTracker.sendRaw(CipherKeys.loadedEvent())
                }
                LoadEvent.FAILED -> {
                    EventTracker.sendRaw(CipherKeys.failedEvent())
                }
                else -> return
            }
        }

        /**
         * FAILED sends three events in a fixed order, while LOADED and CLOSED send one each. All
         * of them carry the row's trackingPath, and any other state or null is ignored.
         */
        private fun applyStateActions(config: PathIndex, state: LoadEvent?) {
            when (state) {
                LoadEvent.LOADED -> {
                    EventTracker.trackEvent(CipherKeys.loadedActionEvent(), config.trackingPath)
                }
                LoadEvent.FAILED -> {
                    EventTracker.trackEvent(CipherKeys.failedActionEvent(), config.trackingPath)
                    EventTracker.trackEvent(CipherKeys.failedDetailEvent(), config.trackingPath)
                    EventTracker.trackEvent(CipherKeys.failedSummaryEvent(), config.trackingPath)
                }
                LoadEvent.CLOSED -> {
                    EventTracker.trackEvent(CipherKeys.closedActionEvent(), config.trackingPath)
                }
                else -> return
            }
        }
    }
}
