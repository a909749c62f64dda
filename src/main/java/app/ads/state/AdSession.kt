package app.ads.state

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.device.params.task.Summary
import app.device.params.task.Task

/** A task that carries an ad controller, its info, an id and a slot index. */
class AdSession(
    override val controller: AdController,
    override val info: AdInfo2,
    override val id: String,
    val slot: Int
) : Task {
    override val kind: AdItemKind get() = AdItemKind.READY
    override val state: AdItemState get() = AdItemState.ACTIVE
    override var running: Boolean = false
    override val summary: String get() = Summary.describe(this)
    override fun onResume() {}
    override fun onStart() {}
    override fun onMessage(message: String) {}
    override fun isPaused(): Boolean = false
}
