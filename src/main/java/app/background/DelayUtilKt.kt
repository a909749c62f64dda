package app.background

import app.runtime.AppDispatchers
import kotlinx.coroutines.withContext

// Waits on the app dispatcher; non-positive times return at once.
suspend fun delay(time: Long) {
    if (time <= 0) return
    withContext(AppDispatchers.instance.mainDispatcher) {
        kotlinx.coroutines.delay(time)
    }
}
