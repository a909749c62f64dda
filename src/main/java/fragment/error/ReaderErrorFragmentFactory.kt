/*
 * Ends the queue session and then throws an AppException with code 63, so creating this fragment
 * never returns one. Binding only hides the title bar.
 */
package fragment.error

import androidx.fragment.app.Fragment
import app.core.binding.AppException
import app.queue.sync.QueueManager
import app.databinding.fragment.FragmentBinding
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState
import com.b.x.StringDecoder

class ReaderErrorFragmentFactory : FragmentBinding() {

    // Ends the session and always fails instead of creating a fragment
    override fun createFragment(rowState: RowState): Fragment {
        // The session is finished before the throw, so it ends even though fragment creation
        // fails.
        QueueManager.finishSession()
        throw AppException(63, StringDecoder.decodeBytes(byteArrayOf(), 58))
    }

    override fun bind(fragmentState: FragmentState) {
        fragmentState.setTitleBarVisible(false)
    }
}
