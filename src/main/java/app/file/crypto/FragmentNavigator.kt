/*
 * Wraps FragmentManager transactions that show, replace or remove a fragment in a container,
 * logging each call through SessionStore.instance.debug before acting. replace only logs and then
 * delegates to showOrReplace with no animations. Each transaction is committed with
 * commitAllowingStateLoss, so calls made after the host has saved its state do not throw, but the
 * change can be lost if that state is restored.
 */
package app.file.crypto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object FragmentNavigator {
    @JvmField
    val TAG = StringDecoder.decodeBytes(byteArrayOf(), 0x9F)
    /** إظهار الشاشة إن كانت مضافة، وإلا استبدال محتوى الحاوية بها */
    fun showOrReplace(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String ="", enterAnim: Int = 0, exitAnim: Int = 0) {
        SessionStore.instance.debug(StringDecoder.decodeBytes(byteArrayOf(), 0x19), StringDecrypt.decrypt2(byteArrayOf(), 0xBA) + fragment + StringDecoder.decodeBytes(byteArrayOf(), 0x75) + containerId)
        val transaction: FragmentTransaction = manager.beginTransaction()

        // الحركات تسري فقط على العمليات التي تُضاف بعدها
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // A fragment already added is only made visible, keeping its instance; otherwise replace
        // removes whatever the container holds.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // With an empty tag the fragment is added untagged, so findFragmentByTag cannot locate
            // it.
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)

            }
        }
        transaction.commitAllowingStateLoss()
    }

    /** 🟢 استبدال الشاشة الحالية بأخرى جديدة */
    fun replace(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String ="") {
        SessionStore.instance.debug(StringDecrypt.decrypt2(byteArrayOf(), 0x25), StringDecrypt.decrypt2(byteArrayOf(), 0xC7) + fragment + StringDecoder.decodeBytes(byteArrayOf(), 0xF5) + containerId)
        // Because the same fragment check applies, an already added fragment is shown rather than
        // replaced.
        showOrReplace(manager,fragment,containerId,tag,0,0)
    }



    /** 🔴 إزالة شاشة معينة */
    fun removeFragment(manager: FragmentManager, fragment: Fragment) {
        SessionStore.instance.debug(StringDecoder.decodeBytes(byteArrayOf(), 0x5F), StringDecoder.decodeBytes(byteArrayOf(), 0xD9) + fragment)
        val transaction: FragmentTransaction = manager.beginTransaction()

        // If the fragment is not added, the transaction is left uncommitted and nothing changes.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }




}
