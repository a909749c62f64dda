/*
 * After Timing.pause(1000L), refreshes ads only if the scope is still active, then clears
 * AdLoader's current scope if it is this one.
 */
package app.background

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PeriodicRefresh(private val scope: CoroutineScope) {
    suspend operator fun invoke() {
        Timing.pause(1000L)
        if (!scope.isActive) return
        AdLoader.refresh(false)
        if (AdLoader.currentScope() == scope) AdLoader.setCurrentScope(null)
    }
}
