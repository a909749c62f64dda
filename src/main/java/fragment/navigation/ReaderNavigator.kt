/*
 * Opens a slot fragment and turns its load progress into user-facing messages. createFragment
 * shows an opening message, then builds a SlotFragment with a decoded key and a callback that
 * forwards each load event to onLoadEvent. That handler maps LOADING, LOADED and FAILED to their
 * own messages through AdapterCreator.show, and ignores null or any other value. Binding removes
 * all padding and hides the title bar.
 */
package fragment.navigation

import androidx.fragment.app.Fragment
import app.pageload.state.LoadEvent
import app.res.text.lang.values.common.Messages
import app.ui.common.adapter.AdapterCreator
import app.ui.feature.home.main.pages.factory.slotview.SlotFragment
import app.databinding.fragment.FragmentBinding
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState
import app.text.decrypt.StringDecrypt

class ReaderNavigator : FragmentBinding() {

    companion object {
        /**
         * Computed once, when the companion object is first initialised; getLogTag returns that
         * same value.
         */
        private val TAG: String = Messages.tag()

        fun getLogTag(): String {
            return TAG
        }

        private fun onLoadEvent(event: LoadEvent?) {
            // The subject is nullable, so a null event falls to the else branch and shows nothing.
            when (event) {
                LoadEvent.LOADING -> {
                    AdapterCreator.show(
                        Messages.loadingMessage()
                    )
                }
                LoadEvent.LOADED -> {
                    AdapterCreator.show(
                        Messages.loadedMessage()
                    )
                }
                LoadEvent.FAILED -> {
                    AdapterCreator.show(
                        Messages.failedMessage()
                    )
                }
                else -> Unit
            }
        }
    }

    override fun createFragment(rowState: RowState): Fragment {
        AdapterCreator.show(
            Messages.openingMessage()
        )
        // The lambda runs whenever the slot fragment reports an event, which can happen after this
        // method has returned.
        return SlotFragment.newInstance(
            StringDecrypt.decrypt2(byteArrayOf(), 121)
        ) { event ->
            onLoadEvent(event)
        }
    }

    override fun bind(fragmentState: FragmentState) {
        fragmentState.setPadding(0, 0, 0, 0)
        fragmentState.setTitleBarVisible(false)
    }
}
