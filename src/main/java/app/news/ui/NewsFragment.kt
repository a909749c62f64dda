/*
 * Builds news feed fragments from the SDK widget factory and keeps a session id in step with the
 * auth code. refreshSession returns early while AdContext reports loading. Otherwise it launches a
 * coroutine that fetches the id through a lazily created SessionSource and passes the id, or null,
 * to AdContext. Every fragment made by createNewsFragment shares one NewsEventListener, which logs
 * a MAIN channel event for each feed callback.
 */
package app.news.ui

import androidx.fragment.app.Fragment
import app.file.crypto.AppContext
import app.ui.AppConfig
import app.main.base.service.auth.event.LogChannel
import app.main.base.service.log.logEvent
import app.base3.AppViewModel
import app.main.feature.content.data.SessionSource
import app.main.feature.content.state.AdContext
import app.text.decrypt.StringDecrypt
import com.bytedance.sdk.dp.SolveVik
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.text.codec.StringDecoder

class NewsFragment : AppViewModel() {

    /**
     * Built on first read of store, which happens only when an auth code is present.
     */
    private val lazyStore = lazy { SessionSource() }
    /**
     * This one instance is attached to every params object that buildParams creates.
     */
    private val newsListener = NewsEventListener()

    /**
     * Only refreshSession writes this, from inside its coroutine. It stays unchanged when no code
     * is found.
     */
    var sessionId: String? = null
        private set

    private val store: SessionSource
        get() = lazyStore.value

    companion object {
        @JvmField
        val ownerTag: String = StringDecrypt.decrypt(byteArrayOf(), 186)
    }

    /**
     * Runs once per widget, so each widget gets fresh params wired to the shared listener.
     */
    private fun buildParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(newsListener)
        return params
    }

    fun refreshSession() {
        // A null value counts as not loading. Only true skips the refresh.
        val isLoading = AdContext.loading.flow().value
        if (isLoading == true) return
        // Resolves the session id from the auth code; without a code the stored session is cleared
        launch {
            val config = AppConfig.sessionHolder().authConfig()
            val code = config?.getCode()
            if (!code.isNullOrEmpty()) {
                val store = this@NewsFragment.store
                val id = store.fetchSessionId(code)
                // Set before publishing, so readers of sessionId see the same id that putSession
                // receives.
                sessionId = id
                AdContext.loading.putSession(AppContext.getContext(), id)
            } else {
                LogChannel.MAIN.logEvent(
                    StringDecrypt.decrypt(byteArrayOf(), 223),
                    StringDecrypt.decrypt(byteArrayOf(), 30)
                )
                AdContext.loading.putSession(AppContext.getContext(), null)
            }
        }
    }

    /**
     * A layout of 1 builds a single-tab feed. Any other value, such as 0 or 2, builds the tabbed
     * feed.
     */
    fun createNewsFragment(layout: Int): Fragment {
        val widget: IDPWidget
        if (layout == 1) {
            widget = SolveVik.factory().createNewsOneTab(buildParams())
        } else {
            widget = SolveVik.factory().createNewsTabs(buildParams())
        }
        return widget.getFragment()
    }

    /**
     * Each override calls super before logging, so the base listener behaviour still runs.
     */
    class NewsEventListener : IDPNewsListener() {

        override fun onDPNewsDetailEnter(params: Map<String, Any>?) {
            super.onDPNewsDetailEnter(params)
            LogChannel.MAIN.logEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 123),
                StringDecoder.decodeBytes(byteArrayOf(), 140)
            )
        }

        override fun onDPNewsDetailExit(params: Map<String, Any>?) {
            super.onDPNewsDetailExit(params)
            LogChannel.MAIN.logEvent(
                StringDecrypt.decrypt(byteArrayOf(), 124),
                StringDecoder.decodeBytes(byteArrayOf(), 82)
            )
        }

        override fun onDPNewsItemClick(params: Map<String, Any>?) {
            super.onDPNewsItemClick(params)
            LogChannel.MAIN.logEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 109),
                StringDecoder.decodeBytes(byteArrayOf(), 29)
            )
        }

        /**
         * This callback takes no params, so only the fixed event pair is logged.
         */
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            LogChannel.MAIN.logEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 100),
                StringDecrypt.decrypt(byteArrayOf(), 44)
            )
        }

        override fun onDPVideoPlay(params: Map<String, Any>?) {
            super.onDPVideoPlay(params)
            LogChannel.MAIN.logEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 1),
                StringDecrypt.decrypt(byteArrayOf(), 106)
            )
        }

    }

}
