package app.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.text.decrypt.StringDecrypt

object FragmentHelper {

    init {
        StringDecrypt.decrypt2(byteArrayOf(), 244)
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        showFragmentAnimated(
            fragmentManager,
            newFragment,
            containerViewId,
            tag,
            0,
            0
        )
    }

    /**
     * Replace or show a fragment in the given container
     *
     * @param fragmentManager FragmentManager
     * @param newFragment New Fragment
     * @param containerViewId Container ViewId to replace
     * @param tag Tag String
     */
    fun showFragmentAnimated(
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        containerViewId: Int,
        tag: String,
        enter: Int,
        exit: Int
    ) {
        val transaction = fragmentManager.beginTransaction()

        // Replace or add fragment to container
        if (newFragment.isAdded) {
            transaction.show(newFragment)
        } else if (tag.isEmpty()) {
            transaction.replace(containerViewId, newFragment)
        } else {
            transaction.replace(containerViewId, newFragment, tag)
        }

        // Apply animations only when both are set (0 -> no animation)
        if (enter != 0 && exit != 0) {
            transaction.setCustomAnimations(enter, exit)
        }

        transaction.commitAllowingStateLoss()
    }
}
