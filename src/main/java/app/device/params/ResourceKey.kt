package app.device.params

import app.session.ConnectionSession

/**
 * One event of an ad request, as handed to the request's listeners: the request ([owner]), the event ([kind]), the
 * session that it came from and what the event carries.
 */
class ResourceKey(val owner: RequestBuilder, val kind: AdEventType) {
    var parent: ConnectionSession? = null
        private set

    /** The parameters that the event is reported with: the ad controller, or the plain event parameters. */
    var callback: ParamSink? = null
    var label: String = ""
    var title: String = ""
    var description: String = ""
    var notes: String = ""
    var source: String = ""

    val placementId: String get() = owner.url
    val timeout: Long get() = owner.timeoutMillis
    val isEnabled: Boolean get() = owner.isEnabled
    val priority: Int get() = parent?.getStore()?.getPriority() ?: -1
    val pathText: String get() = parent?.getConfig()?.tag ?: ""

    fun setParent(session: ConnectionSession) {
        parent = session
    }

    fun getAdId(): String = parent?.getStore()?.getAid() ?: ""

    fun flags(): String = kind.name

    override fun toString(): String = "$kind $owner"
}
