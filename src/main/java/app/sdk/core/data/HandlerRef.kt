package app.sdk.core.data

import app.auth.model.ResultHandler
import app.auth.model.ViewBundle
import java.lang.ref.WeakReference

/** Holds a feed item's handler weakly; accept hands it the views that the item is bound to while it lives. */
class HandlerRef<T : ResultHandler>(handler: T) : WeakReference<T>(handler) {

    fun accept(views: ViewBundle) {
        get()?.accept(views)
    }
}
