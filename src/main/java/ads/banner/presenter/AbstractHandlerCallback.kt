package ads.banner.presenter

import app.device.params.EventParams

/**
 * Host base that keeps its [EventParams] and leaves the checks to subclasses.
 */
abstract class AbstractHandlerCallback(
    private val context: EventParams
) : AdHost(context) {

    abstract override fun isSlotValid(slot: Int): Boolean
    abstract override fun checkRequest(code: Int, stage: Int, reason: String): Boolean
    override fun getContext(): EventParams = context
    abstract override fun getPriority(): Int
    abstract override fun isReady(): Boolean
}
