/*
 * Supplies the history tab by building its fragment through HistoryTabFragments and setting fixed
 * state flags on bind.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import app.ads.fragment.HistoryTabFragments
import app.databinding.fragment.FragmentBinding
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState

class HistoryTabModule : FragmentBinding() {
    override fun createFragment(state: RowState): Fragment {
        return HistoryTabFragments.create(false)
    }
    override fun bind(state: FragmentState) {
        // All three values are constants, so every bind leaves the same state.
        state.ready = true
        state.hasMore = false
        state.refreshing = true
    }
}
