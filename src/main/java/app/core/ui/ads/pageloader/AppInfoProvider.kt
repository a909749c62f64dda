/*
 * Routes ad page requests to PageLoader and AdActivity. Each launch wraps the caller's callback so
 * results reach it and a LogGate host is disabled on close. Every start variant ends in startAd:
 * key-based ones build AdActivity.Params from the key, event ones pass on only each result's
 * LoadEvent kind, and skip-check ones fix skipCheck to true.
 */
package app.core.ui.ads.pageloader

import android.content.Context
import app.activity.tracker2.LogGate
import app.download.model.ResultCallback
import app.core.sdk.config.pages.PageLoader
import app.core.sdk.config.pages.model.TypedValue
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.adsdk.ui.AdActivity
import com.b.x.StringDecoder

/**
 * Starts ad pages through [AdActivity] and reports their load results.
 */
object AppInfoProvider {

    fun hasPage(pageId: String): Boolean {
        return PageLoader.instance.hasPages(pageId)
    }

    /**
     * With a callback the load is requested and its result goes to that callback. Without one the
     * page is only preloaded, and no result reaches the caller.
     */
    fun loadPage(pageId: String, callback: ResultCallback<TypedValue<PageLoad>>? = null) {
        if (callback != null) {
            PageLoader.instance.requestLoad(pageId, callback)
        } else {
            PageLoader.instance.preload(pageId)
        }
    }

    fun startAd(
        context: Context,
        params: AdActivity.Params,
        skipCheck: Boolean = true,
        callback: ResultCallback<TypedValue<PageLoad>>? = null
    ): Boolean {
        // Checking is opt-in. With the default skipCheck = true, the activity starts even if
        // PageLoader has no page for the key.
        if (!skipCheck && !PageLoader.instance.hasPages(params.key)) {
            // The failure is reported synchronously as a FAILED result for the key before
            // returning false, so the callback fires once and no activity starts.
            callback?.accept(
                TypedValue(
                    PageLoad(params.key),
                    LoadEvent.FAILED,
                    StringDecoder.decodeBytes(byteArrayOf(), 204)
                )
            )
            return false
        }
        AdActivity.start(context, params, ResultForwarder(context, callback))
        return true
    }

    fun startAdWithEvents(
        context: Context,
        params: AdActivity.Params,
        skipCheck: Boolean = true,
        callback: ResultCallback<LoadEvent>? = null
    ): Boolean {
        // Failed results are logged in full, but the caller receives only their kind, so the key
        // and message appear only in the log.
        return startAd(context, params, skipCheck, ResultCallback { event ->
            if (event.kind == LoadEvent.FAILED) {
                Logger2.log(StringDecrypt.decrypt(byteArrayOf(), 148), StringDecoder.decodeBytes(byteArrayOf(), 227) + event)
            }
            callback?.accept(event.kind)
        })
    }

    fun startKeyedAd(
        context: Context,
        key: String,
        skipCheck: Boolean = true,
        callback: ResultCallback<TypedValue<PageLoad>>? = null
    ): Boolean {
        return startAd(context, AdActivity.Params(key), skipCheck, callback)
    }

    fun startKeyedAdWithEvents(
        context: Context,
        key: String,
        skipCheck: Boolean = true,
        callback: ResultCallback<LoadEvent>? = null
    ): Boolean {
        return startAdWithEvents(context, AdActivity.Params(key), skipCheck, callback)
    }

    fun startKeyedAdSkipCheck(
        context: Context,
        key: String,
        callback: ResultCallback<TypedValue<PageLoad>>? = null
    ): Boolean {
        return startKeyedAd(context, key, true, callback)
    }

    fun startKeyedAdWithEventsSkipCheck(
        context: Context,
        key: String,
        callback: ResultCallback<LoadEvent>? = null
    ): Boolean {
        return startKeyedAdWithEvents(context, key, true, callback)
    }

    /**
     * Passes each result on to the caller's callback and, once the page is closed,
     * disables the host context if it is a [LogGate].
     */
    class ResultForwarder(
        private val ctx: Context,
        private val callback: ResultCallback<TypedValue<PageLoad>>?
    ) : ResultCallback<TypedValue<PageLoad>> {

        /**
         * The caller sees every result, CLOSED included, before the host context is disabled.
         */
        override fun accept(result: TypedValue<PageLoad>) {
            callback?.accept(result)
            when (result.kind) {
                LoadEvent.CLOSED -> {
                    // Only a context that implements LogGate is switched off. Other contexts are
                    // left as they are after close.
                    if (ctx is LogGate) {
                        ctx.setEnabled(false)
                    }
                }
                else -> {}
            }
        }
    }
}
