package app.session

import app.ads.sdk.impl.support.ManagedSession
import app.ads.sdk.impl.timing.session.ChatSessionController
import app.bootstrap2.CodeLookup
import app.device.params.RequestBuilder
import app.state.view.ViewHost

/**
 * The app's ad sessions: each request is a [ChatSessionController] over its placement's ads; a session that has no
 * view to show in preloads an ad for its placement.
 */
class AppInfoProvider : SessionFactory2 {
    override fun openSession(config: RequestBuilder): ConnectionSession {
        val session = ChatSessionController(config)
        session.setSession(ManagedSession(config.url))
        ManagedSession.Pool.of(config.url).load()
        return session
    }

    /** Opens a session that shows its placement's ad in [viewHost] once one is ready. */
    override fun openSessionWithConfig(config: RequestBuilder, viewHost: ViewHost): ConnectionSession {
        val session = open(config)
        session.submit(viewHost)
        return session
    }

    override fun getIndexOf(key: String): Int = CodeLookup.lookupCode(key, "")

    override fun getIndex(v: String): Int = CodeLookup.lookupCount(v)

    private fun open(config: RequestBuilder): ConnectionSession {
        val session = ChatSessionController(config)
        session.setSession(ManagedSession(config.url))
        session.startObserving()
        session.startCollecting()
        return session
    }
}
