/*
 * Wraps FragmentManager transactions that show, replace or remove a fragment in a container, each
 * committed with commitAllowingStateLoss. replaceFragment and navigateToRoute both end in
 * showFragment; navigateToRoute first resolves the fragment from a route through ARouter.
 * replaceFragment, showFragment and removeFragment each write a log entry before building their
 * transaction.
 */
package app.common.notice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.di.databinding.listed.Log2
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

object FragmentHelper {

    @JvmField
    val TAG = StringDecoder.decodeBytes(byteArrayOf(), 250)

    /**
     * Returns the object itself, so callers reaching it through instance get the same single
     * object.
     */
    val instance: FragmentHelper get() = this

    fun replaceFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        Log2.Logger2.logLegacyError(
            StringDecoder.decodeBytes(byteArrayOf(), 180),
            StringDecrypt.decrypt(byteArrayOf(), 2) + fragment + StringDecoder.decodeBytes(byteArrayOf(), 209) + containerId
        )
        showFragment(fm, fragment, containerId, tag)
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Log2.Logger2.logLegacyError(
            StringDecrypt.decrypt(byteArrayOf(), 29),
            StringDecrypt.decrypt(byteArrayOf(), 27) + fragment + StringDecoder.decodeBytes(byteArrayOf(), 66) + containerId
        )
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // 动画需在 show/replace 之前设置才会生效
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // An already-added fragment is only shown, which keeps its state and views. Otherwise
        // replace removes any fragments in containerId before adding this one.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag, which is the default, adds the fragment without a tag, so
            // findFragmentByTag cannot find it later.
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        // This commits even after the host has saved its state, but the change can then be lost
        // when that state is restored.
        transaction.commitAllowingStateLoss()
    }

    fun removeFragment(fm: FragmentManager, fragment: Fragment) {
        Log2.Logger2.logLegacyError(StringDecrypt.decrypt(byteArrayOf(), 42), StringDecrypt.decrypt(byteArrayOf(), 200) + fragment)
        val transaction: FragmentTransaction = fm.beginTransaction()
        // A fragment that was never added leads to no commit, and the transaction that was begun
        // is dropped.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 根据路由加载目标Fragment
     *
     * @param fm          FragmentManager
     * @param route       路由地址
     * @param containerId 容器ID
     */
    fun navigateToRoute(fm: FragmentManager, route: String, containerId: Int) {
        val fragment = Router2.getInstance()
            .build(route)
            .navigation() as? Fragment
        // A null result, or a route target that is not a Fragment, leaves the container unchanged.
        fragment?.let {
            replaceFragment(fm, it, containerId)
        }
    }
}
