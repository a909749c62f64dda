/*
 * Destroys an ad controller once the observed lifecycle reaches DESTROYED, holding it only weakly
 * so the observer does not keep it alive.
 */
package app.util.display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.sdk.core.config.listener.AdController
import java.lang.ref.WeakReference

class DestroyOnDestroyObserver(session: AdController) : LifecycleEventObserver {

    private val weakSession = WeakReference(session)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED) {
            // Any exception from destroy is swallowed, and a controller that has already been
            // collected is skipped.
            runCatching {
                weakSession.get()?.let { session ->

                    session.destroy()

                }
            }
        }
    }
}
