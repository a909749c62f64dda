/*
 * Builds a row's fragment by asking AppInfoProvider to load it, and records tracker events both
 * before loading and for each load state reported back. createFragment takes the BaseFragment from
 * the RowState, tracks its args, then passes AppInfoProvider.load a callback that sends every
 * reported LoadEvent to dispatchAction in the companion. bind gives the state the same dp8 value
 * on all four sides and sets it not visible.
 */
package app.ui.routing.fragment

import androidx.fragment.app.Fragment
import app.base.ScreenDimens
import app.telvezo.CipherKeys
import app.telvezo.EventTracker
import app.launch.DebugLog
import app.pageload.state.LoadEvent
import app.ui.fragment.state.FragmentState
import app.databinding.fragment.FragmentBinding
import app.ui.fragment.state.RowState
import app.launch.BaseFragment
import app.security.StringCipher

/**
 * Router that loads the entry's fragment and reports its load events to the event tracker.
 */
class FragmentRouter : FragmentBinding() {

    override fun createFragment(slotEntry: RowState): Fragment {
        val baseFragment = slotEntry.fragment
        EventTracker.trackEvent(CipherKeys.tagKey(), baseFragment.args())
        // The lambda captures baseFragment, so every later load event is tracked with the same
        // args as the initial event.
        return AppInfoProvider.load(CipherKeys.titleKey()) { eventType -> dispatchAction(baseFragment, eventType) }
    }

    override fun bind(state: FragmentState) {
        // The same dp8 value is passed for all four arguments, giving equal spacing on each side.
        state.setTop(ScreenDimens.dp8(), ScreenDimens.dp8(), ScreenDimens.dp8(), ScreenDimens.dp8())
        state.setVisible(false)
    }

    companion object {
        /**
         * Computed once, when the companion object is first initialized; routeName() then returns
         * this cached value without calling CipherKeys again.
         */
        private val routeName: String = CipherKeys.routeKey()

        fun routeName(): String {
            return routeName
        }

        // Logs the load event and tracks it under the key matching its type.
        private fun dispatchAction(
            baseFragment: BaseFragment, eventType: LoadEvent?
        ) {
            // Every event is logged, including null and the values the when ignores.
            DebugLog.getLogger().debug(StringCipher.decode(byteArrayOf(), 212) + eventType)
            // LOADING, ERROR and EMPTY each map to their own tracker key, and all three send the
            // fragment's args; any other value, null included, is only logged.
            when (eventType) {
                LoadEvent.LOADING -> {
                    EventTracker.trackEvent(
                        CipherKeys.keyLoadingStart(), baseFragment.args()
                    )
                }

                LoadEvent.ERROR -> {
                    EventTracker.trackEvent(
                        CipherKeys.keyLoadingError(), baseFragment.args()
                    )
                }

                LoadEvent.EMPTY -> {
                    EventTracker.trackEvent(
                        CipherKeys.keyLoadingEmpty(), baseFragment.args()
                    )
                }

                else -> {}
            }
        }
    }
}
