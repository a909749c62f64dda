/*
 * Both open methods ignore their arguments and return a fresh EmptySession. That session reports
 * fixed sentinel values such as state -1, a null store and an empty tag.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.sdk.core.config.listener.AdController
import app.device.params.AdEventType
import app.device.params.RequestBuilder
import app.device.params.SourceTag
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** No-op [SessionFactory2]; every call hands out a new session that does nothing. */
class SessionFactory : SessionFactory2 {
    override fun openSessionWithConfig(listener: RequestBuilder, store: ViewHost): ConnectionSession = EmptySession()

    override fun openSession(listener: RequestBuilder): ConnectionSession = EmptySession()

    /**
     * Both index lookups ignore the string: getIndex always gives 0, and getIndexOf always gives
     * -1.
     */
    override fun getIndex(s: String): Int = 0
    override fun getIndexOf(s: String): Int = -1

    class EmptySession : ConnectionSession {
        override val sessionId: String = StringDecrypt.decrypt(byteArrayOf(), 32)
        /**
         * listener and config are getters, so each read builds a new RequestBuilder or SourceTag
         * rather than returning one stored object.
         */
        override val listener: RequestBuilder get() = RequestBuilder.from("")
        override val store: AdController? get() = null
        override val config: SourceTag get() = SourceTag(-1, "")
        override val state: Int get() = -1
        override val tag: String get() = ""
        /**
         * Created once per session and starting at retryBackoff, so an observer receives that
         * value as soon as it subscribes. eventFlow, by contrast, completes without emitting.
         */
        private val stateLiveData: LiveData<AdEventType> = MutableLiveData(AdEventType.retryBackoff)
        override val liveState: LiveData<AdEventType> get() = stateLiveData
        override val eventFlow: Flow<AdEventType> get() = emptyFlow()
        override fun close() = Unit
        /**
         * Always returns false and keeps no reference to the host.
         */
        override fun submit(host: ViewHost): Boolean = false
    }
}
