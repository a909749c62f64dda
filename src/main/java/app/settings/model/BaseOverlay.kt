package app.settings.model

import android.view.ViewGroup
import app.download.model.ResultCallback
import app.pageload.state.PageLoad

/**
 * Written for the missing class that the ad page providers hand out (`Slot<BaseOverlay>`) and the banner holders
 * bind: one loaded ad with its content ([config]); a network's ad renders itself and binds its view for the events.
 */
abstract class BaseOverlay(val config: PopupItem) {

    /** Set once the ad was closed: its holder hides it. */
    var isClosed: Boolean = false

    /** Shows the ad (its holder's root is attached to a window). */
    abstract fun render()

    /** Registers [root] for the ad's clicks and exposure; [callback] hears its events. */
    abstract fun bindView(root: ViewGroup, callback: ResultCallback<TypedValue2<PageLoad>>)
}
