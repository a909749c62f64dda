/*
 * Supplies the main tab with a DownloadFragment and marks its state ready, refreshing and without
 * more pages.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import app.ads.template.view.DownloadFragment
import app.databinding.fragment.FragmentBinding
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState

class MainTabModule : FragmentBinding() {
    override fun createFragment(state: RowState): Fragment {
        // The row state is not read, so every row gets the same kind of fragment.
        return DownloadFragment.newInstance()
    }
    override fun bind(state: FragmentState) {
        state.ready = true
        state.hasMore = false
        state.refreshing = true
    }
}
