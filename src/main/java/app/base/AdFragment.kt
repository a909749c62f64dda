package app.base

import androidx.fragment.app.Fragment

/** Told when a fragment that holds it (BaseFragment.resultHolder) is resumed and paused. */
interface AdFragment {
    fun onFragmentResume(fragment: Fragment)
    fun onFragmentPause(fragment: Fragment)
}
