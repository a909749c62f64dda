/*
 * Adapts a ConnectionSession to HostListener: each host check wraps the ActivityHost in a new
 * ViewTargetWrapper and submits it, and closing closes the session.
 */
package app.ads.nativead.view

import app.ui.host.ActivityHost
import app.ui.host.HostListener
import app.session.ConnectionSession

/**
 * 适配器：将 ConnectionSession 适配为 HostListener
 */
class ImageRequestWrapper(
    val loader: ConnectionSession
) : HostListener {

    override fun isHandled(
        target: ActivityHost
    ): Boolean {
        return loader.submit(ViewTargetWrapper(target))
    }

    override fun close() {
        loader.close()
    }
}
