/*
 * Builds a row's fragment by navigating through PageRouter rather than constructing it directly.
 * createFragment tracks two events with the fragment's args and sends a debug line naming its
 * route. It then builds a route request that carries the BaseFragment as a serializable under
 * FragmentState.fragmentKey() and the row's enabled option as a boolean. bind sets the same dp8
 * spacing on every side and makes the state not visible.
 */
package app.ui.routing.fragment

import androidx.fragment.app.Fragment
import app.base.ScreenDimens
import app.telvezo.CipherKeys
import app.telvezo.EventTracker
import app.databinding.fragment.FragmentBinding
import app.ui.fragment.state.RowState
import app.launch.BaseFragment
import app.launch.DebugLog
import app.ui.fragment.state.FragmentState
import app.router.launcher.PageRouter
import app.security.StringCipher
import com.b.x.StringDecoder

/**
 * Router that obtains the entry's fragment through the page router,
 * passing the entry and its enabled flag as arguments.
 */
class NavigationFragmentRouter : FragmentBinding() {
    override fun createFragment(slotEntry: RowState): Fragment {
        val baseFragment: BaseFragment = slotEntry.fragment
        EventTracker.trackEvent(CipherKeys.navTagKey(), baseFragment.args())
        // The debug line joins the page key, a decoded piece of text and the route name, and ends
        // with "]".
        DebugLog.getInstance().sendRaw(
            CipherKeys.pageKey() + StringDecoder.decodeBytes(
                byteArrayOf(), 98
            ) + baseFragment.routeName() + "]"
        )
        EventTracker.trackEvent(CipherKeys.slotKey(), baseFragment.args())
        // Read from the row's options before the request is built, so the flag is passed along
        // with it.
        val enabled = slotEntry.options().isEnabled()
        val router = PageRouter.getInstance()
        val result = router.build(StringCipher.decode(byteArrayOf(), 117))
            .withSerializable(FragmentState.fragmentKey(), baseFragment)
            .withBoolean(StringDecoder.decodeBytes(byteArrayOf(), 179), enabled)
            .navigation()
        // A null navigation result, or one that is not a Fragment, becomes a NullPointerException,
        // so callers never receive a null or wrongly typed fragment.
        return result as? Fragment
            ?: throw NullPointerException(StringDecoder.decodeBytes(byteArrayOf(), 69))
    }

    override fun bind(state: FragmentState) {
        state.setTop(ScreenDimens.dp8(), ScreenDimens.dp8(), ScreenDimens.dp8(), ScreenDimens.dp8())
        state.setVisible(false)
    }
}
