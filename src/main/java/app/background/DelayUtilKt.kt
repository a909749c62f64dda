package app.background

import kotlinx.coroutines.withContext

// Waits on the app dispatcher; non-positive times return at once.
suspend fun delay(time: Long) {
    if (time <= 0) return
    withContext(AppDispatchers.dispatcher) {
        kotlinx.coroutines.delay(time)
    }
}
