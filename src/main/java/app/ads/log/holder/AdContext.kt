package app.ads.log.holder

import android.os.Handler
import app.ads.log.AppManager
import app.ads.log.flow.collectCatching
import kotlinx.coroutines.launch

/**
 * Reloads [template] on the app scope, collapsing requests that come within 100 ms into one.
 * Until the app is ready, [refresh] is run again on every value of its ready flow.
 */
class AdContext(
    val template: AdTemplateView
) {
    private val refreshTask = Runnable {
        AppManager.instance.scope.launch { template.reload() }
    }

    private val handler by lazy {
        Handler(AppManager.instance.logBuffer.looper)
    }

    fun refresh() {
        if (AppManager.instance.isReady) {
            handler.removeCallbacks(refreshTask)
            handler.postDelayed(refreshTask, 100L)
        } else AppManager.instance.scope.launch {
            AppManager.instance.observeReady()
                .collectCatching { refresh() }
        }
    }
}
