/*
 * Creates the reader fragment for a row. It reads the row's path index and the session's current
 * tag, and returns null when the tag is empty or the page loader has no pages for it. Otherwise it
 * builds the reader with an AnalyticsCallbacks tied to the same row state. Binding keeps the
 * fragment alive, disables swiping and hides the title bar.
 */
package fragment.factory

import androidx.fragment.app.Fragment
import app.config3.PageLoader
import app.ads.config.PathIndex
import app.ui.feature.home.main.pages.factory.navigation.reader.ReaderFragment
import app.databinding.fragment.FragmentBinding
import app.launch.DebugLog
import app.launch.SessionTracker
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState
import app.text.decrypt.StringDecrypt

class ReaderFragmentFactory : FragmentBinding() {

    override fun createFragment(rowState: RowState): Fragment? {
        val pathIndex: PathIndex = rowState.pathIndex()
        val tag = SessionTracker.currentTag()
        // Without a current tag that has pages there is nothing to show
        if (tag.isEmpty() || !PageLoader.getInstance().hasPages(tag)) {
            DebugLog.getInstance().log(StringDecrypt.decrypt2(byteArrayOf(), 247))
            // A null result means no fragment is created for this row, so callers must handle it.
            return null
        }
        // A new observer is made for each fragment, so its tracking events carry this row's key.
        val analyticsCallbacks = AnalyticsCallbacks(rowState)
        return ReaderFragment.newInstance(tag, pathIndex, analyticsCallbacks)
    }

    override fun bind(fragmentState: FragmentState) {
        fragmentState.setKeepAlive(true)
        fragmentState.setSwipeEnabled(false)
        fragmentState.setTitleBarVisible(false)
    }
}
