package app.device.params.task

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.ads.state.AdItemKind
import app.ads.state.AdItemState

/** A unit of an ad's work: the ad controller that does it, the ad it is for and where it stands. */
interface Task {
    val controller: AdController
    val info: AdInfo2
    val id: String
    val kind: AdItemKind
    val state: AdItemState
    var running: Boolean
    val summary: String

    fun onResume()
    fun onStart()
    fun onMessage(message: String)
    fun isPaused(): Boolean
}
