/*
 * Describes one ad request as an AdInfo2. It reports the constructor key as the ad type and the
 * tag as the ad unit id. attachTo holds a ConnectionSession only weakly and also tags the client
 * with that session's id. completeIfDone calls complete only when doneFlag.tryAcquire succeeds.
 * complete logs a marker, then runs the callback once and drops it.
 */
package app.runtime

import app.ads.sdk.core.config.AdInfo2
import app.analytics.store.IdentityHolder
import app.device.params.RequestBuilder
import app.flow.adapters.AtomicFlag
import app.session.ConnectionSession
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.lang.ref.WeakReference

open class Session : AdInfo2 {

    companion object{

        @JvmField
        val TAG_CONSTANT = StringDecrypt.decrypt2(byteArrayOf(), 27)

        @JvmField
        val LABEL_CONSTANT = StringDecrypt.decrypt2(byteArrayOf(), 241)
    }

    open var tag: String = ""

    // Set per constructor
    open var title: String = ""

    open var url: String = ""

    open var label: String = ""

    open var timeoutMillis: Long = 0L

    open var client: RequestBuilder? = null

    var payload: Any? = null

    /**
     * Weak, so the session does not keep the listener alive; listener below yields null once it is
     * collected.
     */
    open var listenerRef: WeakReference<ConnectionSession>? = null

    val listener: ConnectionSession?
        get() = listenerRef?.get()

    open var callback: Runnable? = null

    open val doneFlag: AtomicFlag = AtomicFlag()

    open var closed: Boolean = false

    private val sessionKey: String

    constructor(sessionKey: String) {
        title = StringDecoder.decrypt(byteArrayOf(), 18)
        this.sessionKey = sessionKey
    }

    /**
     * The numeric key is stored as text; for example, idx 3 gives the ad type "3".
     */
    constructor(idx: Int) {
        title = StringDecrypt.decrypt2(byteArrayOf(), 36)
        this.sessionKey = idx.toString()
    }


    override fun isDone(): Boolean {
        return doneFlag.get()
    }

    override fun getAdType(): String {
        return sessionKey
    }

    override fun getAdUnitId(): String {
        return tag
    }

    fun attachTo(listener: ConnectionSession) {
        listenerRef = WeakReference(listener)
        // Skipped when no client is set.
        client?.setTag(listener.getSessionId())
    }

    fun complete() {
        IdentityHolder.Logger2.subTag(StringDecoder.decrypt(byteArrayOf(), 220)).beginMarker(
            "", "$this${StringDecoder.decrypt(byteArrayOf(), 241)}${callback?.hashCode()}]"
        )
        // The callback runs at most once
        callback?.let {
            it.run()
            // Cleared after running, so a repeated complete only logs.
            callback=null
        }

    }

    fun completeIfDone() {
        if (!doneFlag.tryAcquire()) return
        complete()
    }

    override fun toString(): String {
        val tag = getAdUnitId()
        // An empty tag selects the shorter form that shows only the ad type.
        if (tag.isNullOrEmpty()) {
            return "${StringDecrypt.decrypt2(byteArrayOf(), 202)}${getAdType()}]"
        }else{
            return "${StringDecoder.decrypt(byteArrayOf(), 190)}${getAdType()}${StringDecrypt.decrypt2(byteArrayOf(), 102)}${getAdUnitId()}]"
        }
    }
}
