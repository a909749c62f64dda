/*
 * Describes one dashboard card: subclasses supply its layout values, title key and fragment
 * source, while callers fill title and fragment. publishTitle forwards titleKey to the ad event
 * tracker.
 */
package app.dashboard.slot

import androidx.fragment.app.Fragment
import app.ads.tracking.AdEventTracker
import io.reactivex.rxjava3.core.Observable

abstract class CardSlot {

    abstract val position: Int
    abstract val spanCount: Int
    abstract val titleKey: String


    var title: String = ""

    var fragment: Fragment? = null

    open val isEnabled: Boolean
        get() = true

    open val isCacheable: Boolean
        get() = true

    abstract fun observeFragments(): Observable<Fragment>

    abstract fun createFragment(): Fragment?

    open fun publishTitle() {
        AdEventTracker.instance.sendUserId(titleKey)
    }

}
