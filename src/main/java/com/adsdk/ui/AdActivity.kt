/*
 * Shows an ad placement in its own activity and passes its events to a caller's callback. start()
 * keeps the callback in a static map under a fresh id and sends only that id in the intent.
 * onCreate takes the callback out again, so a callback reaches at most one activity. The page from
 * AdLoader is closed in onDestroy.
 */
package com.adsdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.sdk.ads.loader.AdLoader
import app.download.model.ResultCallback
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.settings.model.TypedValue2
import app.ui.host.HostListener
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The full-screen page of an ad placement: it shows the placement that it was started for and closes with it. */
class AdActivity : AppCompatActivity() {

    /** The placement to show. */
    class Params(val key: String) : Serializable

    private var page: HostListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? Params
        // The extra defaults to 0 and ids start at 1, so an intent sent without a callback finds
        // none; the entry is removed even when params are missing.
        val callback = callbacks.remove(intent.getIntExtra(EXTRA_CALLBACK, 0))
        if (params == null) {
            finish()
            return
        }
        page = AdLoader.getInstance().executeInActivity(params.key, this, this, ResultCallback { result ->
            callback?.accept(result)
            // Every event reaches the callback first; CLOSED, FAILED, SHOW_FAILED and EXPIRED also
            // finish the page.
            if (result.kind in ENDS) finish()
        })
    }

    override fun onDestroy() {
        page?.close()
        page = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PARAMS = "params"
        private const val EXTRA_CALLBACK = "callback"
        private val ENDS = setOf(LoadEvent.CLOSED, LoadEvent.FAILED, LoadEvent.SHOW_FAILED, LoadEvent.EXPIRED)
        private val callbacks = ConcurrentHashMap<Int, ResultCallback<TypedValue2<PageLoad>>>()
        private val ids = AtomicInteger()

        /** Opens the page of [params]' placement; [callback] hears each of its events. */
        @JvmStatic
        fun start(context: Context, params: Params, callback: ResultCallback<TypedValue2<PageLoad>>?) {
            val intent = Intent(context, AdActivity::class.java).putExtra(EXTRA_PARAMS, params)
            if (callback != null) {
                val id = ids.incrementAndGet()
                callbacks[id] = callback
                intent.putExtra(EXTRA_CALLBACK, id)
            }
            // A context that is not an activity has no task to join, so Android requires NEW_TASK
            // here.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
