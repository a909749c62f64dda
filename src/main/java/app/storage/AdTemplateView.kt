/*
 * Keeps one PanelState in a process-wide singleton. attach stores it and then navigates to an
 * ARouter route. getNavigator returns the stored state until detach clears it or setNavigator
 * replaces it.
 */
package app.storage

import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.cache.model.PanelState
import com.b.x.StringDecoder

object AdTemplateView {
    private var navigator: PanelState? = null

    fun attach(state: PanelState) {
        navigator = state
        Router2.getInstance().build(StringDecoder.decodeBytes(
            byteArrayOf(), 242)).navigation()
    }

    fun detach() {
        navigator = null
    }

    fun setNavigator(state: PanelState?) {
        navigator = state
    }

    fun getNavigator(): PanelState? {
        return navigator
    }
}
