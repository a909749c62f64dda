/*
 * Puts a fragment into a container with one transaction. A fragment that is already added is
 * shown. Any other fragment replaces the container's content, with a tag if one is given. Custom
 * animations are applied when both ids are set.
 */
package app.ui.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentSwitcher {

    /**
     * Shows the given fragment in the container.
     * If the fragment is already added, it is shown. Otherwise, it replaces the container's content.
     */
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        showFragmentAnimated(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun showFragmentAnimated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val transaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag means no tag is registered.
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        // Animations are set only when both ids are nonzero, so showFragment's 0, 0 means none.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // Committing with allowed state loss avoids an exception after the host has saved its
        // state, but then the change can be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
